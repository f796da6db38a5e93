/*
 * Hooks the PowerdsModItems register and the attachment register onto the loader-supplied mod bus,
 * so their entries bind at registration.
 */
package com.gallavia.powerds;

import com.gallavia.powerds.init.PowerdsModItems;
import com.gallavia.powerds.network.PowerdsModVariables;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("powerds")
public class PowerdsMod {
	public PowerdsMod(IEventBus modEventBus) {
		PowerdsModItems.REGISTRY.register(modEventBus);
		PowerdsModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
