// Minecraft stand-in.
package net.minecraft.server;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	public ServerLevel overworld() { return overworld; }
	/**
	 * Carries over only instabuild and copy-on-death attachments; Minecraft's respawn restores far
	 * more.
	 */
	public Player respawn(Player dead) {
		Player player = new Player(overworld);
		player.getAbilities().instabuild = dead.getAbilities().instabuild;
		dead.attachments.forEach((type, value) -> {
			if (type.copyOnDeath) {
				INBTSerializable copy = (INBTSerializable) type.defaultValue.get();
				copy.deserializeNBT(null, ((INBTSerializable) value).serializeNBT(null));
				player.attachments.put(type, copy);
			}
		});
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}
}
