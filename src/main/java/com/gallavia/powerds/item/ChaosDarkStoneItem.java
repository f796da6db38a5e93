/*
 * Plain item: default properties, no behavior of its own.
 */
package com.gallavia.powerds.item;

import net.minecraft.world.item.Item;

public class ChaosDarkStoneItem extends Item {
	public ChaosDarkStoneItem() {
		super(new Item.Properties());
	}
}
