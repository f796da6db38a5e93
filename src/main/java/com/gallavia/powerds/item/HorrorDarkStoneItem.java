/*
 * Plain item: default properties, no behavior of its own.
 */
package com.gallavia.powerds.item;

import net.minecraft.world.item.Item;

public class HorrorDarkStoneItem extends Item {
	public HorrorDarkStoneItem() {
		super(new Item.Properties());
	}
}
