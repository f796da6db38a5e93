/*
 * Returns 1 when the stack's custom-data value rechargeStone is above zero, else 0, including when
 * it is absent.
 */
package com.gallavia.powerds.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GetRechargeStoneStateProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("rechargeStone") > 0 ? 1 : 0;
	}
}
