// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>() {};
	/**
	 * Empty marker, unlike Minecraft's Registry.
	 */
	public interface Registry<T> {}
}
