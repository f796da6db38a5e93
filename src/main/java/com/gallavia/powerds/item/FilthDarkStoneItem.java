/*
 * Plain item: default properties, no behavior of its own.
 */
package com.gallavia.powerds.item;

import net.minecraft.world.item.Item;

public class FilthDarkStoneItem extends Item {
	public FilthDarkStoneItem() {
		super(new Item.Properties());
	}
}
