// Parent mod stand-in.
package com.gallavia.keepersofthestonestwo.network;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class PowerModVariables {
	public static final AttachmentType<PlayerVariables> PLAYER_VARIABLES = AttachmentType.serializable(PlayerVariables::new).copyOnDeath().build();
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public boolean detransf_key_var, unlock_keepers_box, selected;
		public double recharge_timer;
		public CompoundTag serializeNBT(HolderLookup.Provider provider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("detransf_key_var", detransf_key_var);
			nbt.putBoolean("unlock_keepers_box", unlock_keepers_box);
			nbt.putBoolean("selected", selected);
			nbt.putDouble("recharge_timer", recharge_timer);
			return nbt;
		}
		public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
			detransf_key_var = nbt.getBoolean("detransf_key_var");
			unlock_keepers_box = nbt.getBoolean("unlock_keepers_box");
			selected = nbt.getBoolean("selected");
			recharge_timer = nbt.getDouble("recharge_timer");
		}
	}
}
