// Minecraft stand-in.
package net.minecraft.world.entity;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final ServerLevel level;
	/**
	 * Coordinates stay 0 here; Minecraft entities have real positions.
	 */
	private double x, y, z;
	public Entity(ServerLevel level) { this.level = level; }
	public ServerLevel level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, key -> type.defaultValue.get()); }
	public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
}
