// NeoForge stand-in.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class AttachmentType<T> {
	public final Supplier<T> defaultValue;
	public boolean copyOnDeath;
	AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
	/**
	 * Acts as its own builder; NeoForge returns a separate Builder.
	 */
	public static <T extends INBTSerializable<?>> AttachmentType<T> serializable(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
	public AttachmentType<T> copyOnDeath() { copyOnDeath = true; return this; }
	public AttachmentType<T> build() { return this; }
}
