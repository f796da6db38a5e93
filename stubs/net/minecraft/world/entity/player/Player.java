// Minecraft stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.server.level.ServerLevel;

public class Player extends Entity {
	/**
	 * Empty slots are null, not Minecraft's ItemStack.EMPTY.
	 */
	public final ItemStack[] inventory = new ItemStack[36];
	private final Abilities abilities = new Abilities();
	public Player(ServerLevel level) { super(level); }
	public Abilities getAbilities() { return abilities; }
	public static class Abilities {
		public boolean instabuild;
	}
}
