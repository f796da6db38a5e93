/*
 * Registers four dark stone items under the "powerds" namespace through one deferred register, and
 * on the client gives each stone a numeric model property read from its item stack. The
 * DeferredItem holders only resolve after the register has run, and the client setup handler calls
 * get() on all four, so it depends on registration having finished first.
 */
package com.gallavia.powerds.init;

import com.gallavia.powerds.item.ChaosDarkStoneItem;
import com.gallavia.powerds.item.FilthDarkStoneItem;
import com.gallavia.powerds.item.HorrorDarkStoneItem;
import com.gallavia.powerds.item.ThirstDarkStoneItem;
import com.gallavia.powerds.procedures.GetRechargeStoneStateProcedure;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PowerdsModItems {
	/**
	 * Every name registered below becomes an id of the form powerds:<name>, for example
	 * powerds:thirst_dark_stone.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("powerds");
	public static final DeferredItem<Item> THIRST_DARK_STONE = REGISTRY.register("thirst_dark_stone", ThirstDarkStoneItem::new);
	public static final DeferredItem<Item> CHAOS_DARK_STONE = REGISTRY.register("chaos_dark_stone", ChaosDarkStoneItem::new);
	public static final DeferredItem<Item> HORROR_DARK_STONE = REGISTRY.register("horror_dark_stone", HorrorDarkStoneItem::new);
	public static final DeferredItem<Item> FILTH_DARK_STONE = REGISTRY.register("filth_dark_stone", FilthDarkStoneItem::new);

	@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// enqueueWork runs the block on the main client thread after setup, since the setup
			// event handler itself may be dispatched off that thread.
			event.enqueueWork(() -> {
				// The property value is the stone's recharge state from
				// GetRechargeStoneStateProcedure cast to float, so item model overrides can pick a
				// texture from it; the level, holder and seed arguments are ignored.
				ItemProperties.register(THIRST_DARK_STONE.get(), ResourceLocation.parse("powerds:thirst_dark_stone_recharge"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) GetRechargeStoneStateProcedure.execute(itemStackToRender));
				ItemProperties.register(CHAOS_DARK_STONE.get(), ResourceLocation.parse("powerds:chaos_dark_stone_recharge"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) GetRechargeStoneStateProcedure.execute(itemStackToRender));
				ItemProperties.register(HORROR_DARK_STONE.get(), ResourceLocation.parse("powerds:horror_dark_stone_recharge"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) GetRechargeStoneStateProcedure.execute(itemStackToRender));
				ItemProperties.register(FILTH_DARK_STONE.get(), ResourceLocation.parse("powerds:filth_dark_stone_recharge"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) GetRechargeStoneStateProcedure.execute(itemStackToRender));
			});
		}
	}
}
