/*
 * Plain item: default properties, no behavior of its own.
 */
package com.gallavia.powerds.item;

import net.minecraft.world.item.Item;

public class ThirstDarkStoneItem extends Item {
	public ThirstDarkStoneItem() {
		super(new Item.Properties());
	}
}
