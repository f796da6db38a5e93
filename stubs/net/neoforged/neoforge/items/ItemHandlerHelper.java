// NeoForge stand-in.
package net.neoforged.neoforge.items;
import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		// Never merges stacks, unlike NeoForge.
		int slot = Arrays.asList(player.inventory).indexOf(null);
		if (slot < 0) player.level().drops.add(stack); else player.inventory[slot] = stack;
	}
}
