// Minecraft stand-in.
package net.minecraft.nbt;
import java.util.*;

public class CompoundTag {
	private final Map<String, Double> tags = new LinkedHashMap<>();
	public void putDouble(String key, double value) { tags.put(key, value); }
	public double getDouble(String key) { return tags.getOrDefault(key, 0.0); }
	/**
	 * Kept as a double, unlike Minecraft's byte tag.
	 */
	public void putBoolean(String key, boolean value) { putDouble(key, value ? 1 : 0); }
	public boolean getBoolean(String key) { return getDouble(key) != 0; }
	public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.tags.putAll(tags); return copy; }
	public String toString() { return tags.toString(); }
}
