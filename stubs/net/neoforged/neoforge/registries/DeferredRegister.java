// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public class DeferredRegister<T> {
	final String namespace;
	private final List<Runnable> entries = new ArrayList<>();
	DeferredRegister(String namespace) { this.namespace = namespace; }
	/**
	 * The registry argument is ignored; NeoForge binds entries to that registry.
	 */
	public static <T> DeferredRegister<T> create(NeoForgeRegistries.Registry<T> registry, String namespace) { return new DeferredRegister<>(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	/**
	 * No duplicate-name check; NeoForge throws on a repeated name.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) { return add(new DeferredHolder<>(new ResourceLocation(namespace, name)), sup); }
	<H extends DeferredHolder<?, ?>> H add(H holder, Supplier<?> sup) { entries.add(() -> holder.value = sup.get()); return holder; }
	public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(namespace); }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return add(new DeferredItem<>(new ResourceLocation(namespace, name)), sup); }
	}
	public static class RegisterEvent extends Event implements IModBusEvent {}
}
