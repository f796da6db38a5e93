// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	Object value;
	DeferredHolder(ResourceLocation id) { this.id = id; }
	public ResourceLocation getId() { return id; }
	/**
	 * Throws IllegalStateException here; NeoForge's throws NullPointerException.
	 */
	public T get() { if (value == null) throw new IllegalStateException("Not registered: " + id); return (T) value; }
}
