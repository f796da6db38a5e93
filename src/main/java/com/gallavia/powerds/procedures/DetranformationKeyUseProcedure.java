/*
 * After each player tick, checks the detransformation key flag held in the other mod's player
 * variables and, for each of the four saver flags set in this mod's player variables, hands the
 * matching dark stone back to the player and clears that flag. The returned stone carries a
 * "rechargeStone" value in its custom data, taken from the player's recharge_timer. The key flag
 * itself is never reset here, so the check repeats every tick while it stays true, and clearing
 * each saver flag is what stops a stone from being given again. The public execute(Entity) runs
 * the same logic without an event.
 */
package com.gallavia.powerds.procedures;

import com.gallavia.keepersofthestonestwo.network.PowerModVariables;
import com.gallavia.powerds.init.PowerdsModItems;
import com.gallavia.powerds.network.PowerdsModVariables;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class DetranformationKeyUseProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event's entity is the player who just finished ticking.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// This single flag gates all four stone checks; when it is false nothing below runs.
		if ((entity.getData(PowerModVariables.PLAYER_VARIABLES)).detransf_key_var) {
			if ((entity.getData(PowerdsModVariables.PLAYER_VARIABLES)).thirst_saver) {
				// Only a Player receives the stone, but the saver flag below is cleared for any
				// entity that reaches this point.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((PowerdsModItems.THIRST_DARK_STONE.get()));
					_setstack.setCount(1);
					// The value is 20 times recharge_timer, so a timer of 5 gives 100.0; a player
					// with instabuild (creative building) gets 0 instead.
					CustomData.update(DataComponents.CUSTOM_DATA, _setstack,
							_customData -> _customData.putDouble("rechargeStone", (entity instanceof Player _plr && _plr.getAbilities().instabuild) ? 0 : 20 * (entity.getData(PowerModVariables.PLAYER_VARIABLES)).recharge_timer));
					// giveItemToPlayer adds the stack to the inventory and drops it in the world
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					// Clearing the flag and marking the data for sync keeps the next tick from
					// giving a second copy of the stone.
					PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
					_vars.thirst_saver = false;
					_vars.markSyncDirty();
				}
			}
			// Each saver flag is checked on its own, so a player with several flags set gets
			// several stones in the same tick.
			if ((entity.getData(PowerdsModVariables.PLAYER_VARIABLES)).chaos_saver) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((PowerdsModItems.CHAOS_DARK_STONE.get()));
					_setstack.setCount(1);
					CustomData.update(DataComponents.CUSTOM_DATA, _setstack,
							_customData -> _customData.putDouble("rechargeStone", (entity instanceof Player _plr && _plr.getAbilities().instabuild) ? 0 : 20 * (entity.getData(PowerModVariables.PLAYER_VARIABLES)).recharge_timer));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
					_vars.chaos_saver = false;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(PowerdsModVariables.PLAYER_VARIABLES)).horror_saver) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((PowerdsModItems.HORROR_DARK_STONE.get()));
					_setstack.setCount(1);
					CustomData.update(DataComponents.CUSTOM_DATA, _setstack,
							_customData -> _customData.putDouble("rechargeStone", (entity instanceof Player _plr && _plr.getAbilities().instabuild) ? 0 : 20 * (entity.getData(PowerModVariables.PLAYER_VARIABLES)).recharge_timer));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
					_vars.horror_saver = false;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(PowerdsModVariables.PLAYER_VARIABLES)).filth_saver) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((PowerdsModItems.FILTH_DARK_STONE.get()));
					_setstack.setCount(1);
					CustomData.update(DataComponents.CUSTOM_DATA, _setstack,
							_customData -> _customData.putDouble("rechargeStone", (entity instanceof Player _plr && _plr.getAbilities().instabuild) ? 0 : 20 * (entity.getData(PowerModVariables.PLAYER_VARIABLES)).recharge_timer));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					PowerdsModVariables.PlayerVariables _vars = entity.getData(PowerdsModVariables.PLAYER_VARIABLES);
					_vars.filth_saver = false;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
