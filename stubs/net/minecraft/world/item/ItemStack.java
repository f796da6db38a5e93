// Minecraft stand-in.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.DataComponents.DataComponentType;

public class ItemStack {
	private final Item item;
	private int count = 1;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(Item item) { this.item = item; }
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	/**
	 * Unlike Minecraft, ignores the item's default components; only set values count.
	 */
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }
	public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
}
