// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * No default namespace, unlike Minecraft.
	 */
	public static ResourceLocation parse(String id) { return new ResourceLocation(id.split(":")[0], id.split(":")[1]); }
	public String toString() { return namespace + ":" + path; }
}
