/*
 * Holds mod state that callers read and change through public fields. MapVariables is one
 * world-wide record in the overworld's saved-data storage under powerds_mapvars, while levels that
 * are not a ServerLevel get a separate static instance. PlayerVariables rides on each player
 * through PLAYER_VARIABLES and is copied on death. Both classes write and read the same fixed
 * keys, so a new field needs matching lines on both sides.
 */
package com.gallavia.powerds.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class PowerdsModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "powerds");
	/**
	 * Resolves only after the mod bus has fired the register event that PowerdsMod hooks up;
	 * before that, get fails.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	public static class MapVariables extends SavedData {
		public double lim_dark_stones;
		public boolean thirst_dark_stone;
		public boolean chaos_dark_stone;
		public boolean horror_dark_stone;
		public boolean filth_dark_stone;

		/**
		 * A missing key reads as 0 or false, so data saved without a field loads with its default.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.lim_dark_stones = tag.getDouble("lim_dark_stones");
			data.thirst_dark_stone = tag.getBoolean("thirst_dark_stone");
			data.chaos_dark_stone = tag.getBoolean("chaos_dark_stone");
			data.horror_dark_stone = tag.getBoolean("horror_dark_stone");
			data.filth_dark_stone = tag.getBoolean("filth_dark_stone");
			return data;
		}

		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("lim_dark_stones", lim_dark_stones);
			nbt.putBoolean("thirst_dark_stone", thirst_dark_stone);
			nbt.putBoolean("chaos_dark_stone", chaos_dark_stone);
			nbt.putBoolean("horror_dark_stone", horror_dark_stone);
			nbt.putBoolean("filth_dark_stone", filth_dark_stone);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
		}

		/**
		 * Starts at defaults; nothing in this class copies the server's values into it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevel is redirected to the overworld, so every dimension shares one
			// record; the first call loads the saved file or builds a default.
			if (world instanceof ServerLevel level)
				return level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), "powerds_mapvars");
			return clientSide;
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written to NBT, so a reloaded or death-copied instance starts with it false.
		 */
		boolean _syncDirty;
		public boolean thirst_saver;
		public boolean chaos_saver;
		public boolean horror_saver;
		public boolean filth_saver;
		public boolean cursed;

		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("thirst_saver", thirst_saver);
			nbt.putBoolean("chaos_saver", chaos_saver);
			nbt.putBoolean("horror_saver", horror_saver);
			nbt.putBoolean("filth_saver", filth_saver);
			nbt.putBoolean("cursed", cursed);
			return nbt;
		}

		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			thirst_saver = nbt.getBoolean("thirst_saver");
			chaos_saver = nbt.getBoolean("chaos_saver");
			horror_saver = nbt.getBoolean("horror_saver");
			filth_saver = nbt.getBoolean("filth_saver");
			cursed = nbt.getBoolean("cursed");
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
