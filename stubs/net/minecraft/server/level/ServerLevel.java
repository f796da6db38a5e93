// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel implements LevelAccessor {
	public final List<ItemStack> drops = new ArrayList<>();
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	public static class DimensionDataStorage {
		private final Map<String, SavedData> cache = new HashMap<>();
		/**
		 * Ignores the deserializer and never loads from disk, unlike Minecraft.
		 */
		public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) { return (T) cache.computeIfAbsent(name, key -> factory.constructor().get()); }
	}
}
