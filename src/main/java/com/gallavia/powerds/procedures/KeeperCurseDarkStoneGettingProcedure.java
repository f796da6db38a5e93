/*
 * When a player respawns, tries to give a cursed player one of four dark stones that nobody in the
 * world has claimed yet. World-wide map variables keep a claimed flag for each stone plus the
 * lim_dark_stones counter; player variables from the other mod (unlock_keepers_box, selected) and
 * this mod's cursed flag decide whether this player qualifies. A random pick from 1 to 4 chooses a
 * stone; if that stone is already claimed, the method calls itself and rolls again. A successful
 * grant marks the stone claimed, raises the counter, and clears cursed so the same player cannot
 * take another.
 */
package com.gallavia.powerds.procedures;

import com.gallavia.keepersofthestonestwo.network.PowerModVariables;
import com.gallavia.powerds.init.PowerdsModItems;
import com.gallavia.powerds.network.PowerdsModVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class KeeperCurseDarkStoneGettingProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// The level and position of the respawned player are passed through, though x, y and z are
		// never read below.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The starting value 0 matches none of the branches, so no stone is given unless the guard
		// passes and a roll is made.
		double random_select = 0;
		// lim_dark_stones counts the stones handed out across the whole world. Every call,
		// including each reroll, needs a stone left and a player who may take one.
		if (PowerdsModVariables.MapVariables.get(world).lim_dark_stones < 4 && (entity.getData(PowerModVariables.PLAYER_VARIABLES)).unlock_keepers_box
				&& !(entity.getData(PowerModVariables.PLAYER_VARIABLES)).selected && (entity.getData(PowerdsModVariables.PLAYER_VARIABLES)).cursed) {
			// pick one of the four dark stones; if it can't be given, roll again
			random_select = Mth.nextInt(RandomSource.create(), 1, 4);
			if (random_select == 1) {
				// Repeats the selected check from the outer guard alongside this stone's claimed
				// flag; a claimed stone sends control to the reroll.
				if (!(entity.getData(PowerModVariables.PLAYER_VARIABLES)).selected && !(PowerdsModVariables.MapVariables.get(world).thirst_dark_stone)) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(PowerdsModItems.THIRST_DARK_STONE.get());
						_setstack.setCount(1);
						// The stone is added to the inventory, or dropped at the player if the
						// inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Once this flag is set, any later roll of 1 by any player falls through to
					// the reroll.
					PowerdsModVariables.MapVariables.get(world).thirst_dark_stone = true;
					// Raising the counter, for example from 3 to 4, makes the outer guard fail on
					// every later call, which also stops further rerolls.
					PowerdsModVariables.MapVariables.get(world).lim_dark_stones = PowerdsModVariables.MapVariables.get(world).lim_dark_stones + 1;
					// One sync mark after both map writes sends the claimed flag and the new count
					// together.
					PowerdsModVariables.MapVariables.get(world).markSyncDirty();
					{
						PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
						// With cursed cleared, this player fails the guard on later respawns and
						// gets no second stone.
						_vars.cursed = false;
						_vars.markSyncDirty();
					}
				} else {
					// Re-enters through the public overload with a null event; all map and player
					// state is read again and a fresh 1 to 4 roll is made, so if thirst is claimed
					// and the next roll is 3, the horror stone is given.
					execute(world, x, y, z, entity);
				}
			} else if (random_select == 2) {
				if (!(entity.getData(PowerModVariables.PLAYER_VARIABLES)).selected && !(PowerdsModVariables.MapVariables.get(world).chaos_dark_stone)) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(PowerdsModItems.CHAOS_DARK_STONE.get());
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					PowerdsModVariables.MapVariables.get(world).chaos_dark_stone = true;
					PowerdsModVariables.MapVariables.get(world).lim_dark_stones = PowerdsModVariables.MapVariables.get(world).lim_dark_stones + 1;
					PowerdsModVariables.MapVariables.get(world).markSyncDirty();
					{
						PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
						_vars.cursed = false;
						_vars.markSyncDirty();
					}
				} else {
					// Rerolls the same way when the chaos stone is already claimed.
					execute(world, x, y, z, entity);
				}
			} else if (random_select == 3) {
				if (!(entity.getData(PowerModVariables.PLAYER_VARIABLES)).selected && !(PowerdsModVariables.MapVariables.get(world).horror_dark_stone)) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(PowerdsModItems.HORROR_DARK_STONE.get());
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					PowerdsModVariables.MapVariables.get(world).horror_dark_stone = true;
					PowerdsModVariables.MapVariables.get(world).lim_dark_stones = PowerdsModVariables.MapVariables.get(world).lim_dark_stones + 1;
					PowerdsModVariables.MapVariables.get(world).markSyncDirty();
					{
						PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
						_vars.cursed = false;
						_vars.markSyncDirty();
					}
				} else {
					// Rerolls the same way when the horror stone is already claimed.
					execute(world, x, y, z, entity);
				}
			} else if (random_select == 4) {
				if (!(entity.getData(PowerModVariables.PLAYER_VARIABLES)).selected && !(PowerdsModVariables.MapVariables.get(world).filth_dark_stone)) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(PowerdsModItems.FILTH_DARK_STONE.get());
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					PowerdsModVariables.MapVariables.get(world).filth_dark_stone = true;
					PowerdsModVariables.MapVariables.get(world).lim_dark_stones = PowerdsModVariables.MapVariables.get(world).lim_dark_stones + 1;
					PowerdsModVariables.MapVariables.get(world).markSyncDirty();
					{
						PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
						_vars.cursed = false;
						_vars.markSyncDirty();
					}
				} else {
					// Rerolls the same way when the filth stone is already claimed.
					execute(world, x, y, z, entity);
				}
			}
		}
	}
}
