/*
 * Loads the mod through the stub loader, builds players from name=value strings, fires a tick or
 * respawn, and checks what lands in the inventory, the world's drops list and the map variables.
 */
package com.gallavia.powerds;

import static com.gallavia.powerds.init.PowerdsModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gallavia.keepersofthestonestwo.network.PowerModVariables;
import com.gallavia.powerds.network.PowerdsModVariables;
import com.gallavia.powerds.network.PowerdsModVariables.MapVariables;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The tests; main is the example.
public class PowerdsModTest {
	/**
	 * JUnit makes a new instance per test method by default, so each test gets a fresh server.
	 */
	final MinecraftServer server = new MinecraftServer();

	public static void main(String[] args) throws Exception {
		// Binds the item holders, which describe calls get on.
		loadAsClient();
		MinecraftServer server = new MinecraftServer();
		System.out.println("inventory: " + describe(tick(server.respawn(player(server, args)))) + "\ndropped: " + describe(server.overworld().drops) + "\nworld: "
				+ MapVariables.get(server.overworld()).save(new CompoundTag(), null));
	}

	@BeforeAll
	static void loadAsClient() throws Exception {
		// CLIENT makes the loader also register client-marked subscribers and post
		// FMLClientSetupEvent.
		ModLoader.load(PowerdsMod.class, Dist.CLIENT);
	}

	static Player player(MinecraftServer server, String... variables) throws Exception {
		Player player = new Player(server.overworld());
		for (String variable : variables) {
			// Each argument needs an '='; 'creative' in a name becomes 'instabuild', so
			// creative=true sets the Abilities field.
			String name = variable.split("=")[0].replace("creative", "instabuild"), value = variable.split("=")[1], unknown = name;
			// The name is set in every one of the three objects that has a field of that name.
			for (Object vars : List.of(player.getData(PowerModVariables.PLAYER_VARIABLES), player.getData(PowerdsModVariables.PLAYER_VARIABLES), player.getAbilities()))
				for (var field : vars.getClass().getFields())
					if (field.getName().equals(name)) {
						// Non-double fields get Boolean.valueOf, so any text but true gives false;
						// recharge_timer=15 gives 15.0.
						field.set(vars, field.getType() == double.class ? Double.valueOf(value) : Boolean.valueOf(value));
						unknown = null;
					}
			if (unknown != null)
				throw new IllegalArgumentException("unknown variable: " + unknown);
		}
		return player;
	}

	static List<ItemStack> tick(Player player) {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		return Arrays.stream(player.inventory).filter(stack -> stack != null).toList();
	}

	static List<String> describe(List<ItemStack> stacks) {
		// Non-stone stacks give no line; a stone gives e.g. thirst_dark_stone x1
		// {rechargeStone=300.0} 1.0, the last value being its <id>_recharge property.
		return stacks.stream().flatMap(stack -> List.of(THIRST_DARK_STONE, CHAOS_DARK_STONE, HORROR_DARK_STONE, FILTH_DARK_STONE).stream().filter(stone -> stack.getItem() == stone.get())
				.map(stone -> stone.getId().path() + " x" + stack.getCount() + " " + stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag() + " "
						+ ItemProperties.getProperty(stack, ResourceLocation.parse(stone.getId() + "_recharge")).unclampedCall(stack, null, null, 0))).toList();
	}

	@Test
	void detransformationKeyGivesSavedStonesBackOnceRechargingOutsideCreative() throws Exception {
		assertTrue(tick(player(server, "thirst_saver=true")).isEmpty());
		Player player = player(server, "detransf_key_var=true", "thirst_saver=true", "filth_saver=true", "recharge_timer=15");
		// One stack object fills every slot, leaving none free, so given stones go to the drops
		// list.
		Arrays.fill(player.inventory, new ItemStack(CHAOS_DARK_STONE.get()));
		tick(player);
		// A second tick must add nothing: drops still hold one of each saved stone.
		tick(player);
		assertEquals(List.of("thirst_dark_stone x1 {rechargeStone=300.0} 1.0", "filth_dark_stone x1 {rechargeStone=300.0} 1.0"), describe(server.overworld().drops));
		assertEquals(List.of("chaos_dark_stone x1 {rechargeStone=0.0} 0.0"), describe(tick(player(server, "detransf_key_var=true", "creative=true", "chaos_saver=true"))));
		assertEquals(List.of("horror_dark_stone x1 {} 0.0"), describe(List.of(new ItemStack(HORROR_DARK_STONE.get()))));
	}

	@Test
	void onlyCursedUnlockedUnselectedRespawnsGetAStoneEachUntilFourAreOut() throws Exception {
		// Each case misses one condition: no curse, no unlock, or selected set.
		for (String variables : List.of("unlock_keepers_box=true", "cursed=true", "cursed=true unlock_keepers_box=true selected=true"))
			assertTrue(tick(server.respawn(player(server, variables.split(" ")))).isEmpty());
		// The server is shared, so the count builds up: the first four respawns each leave one
		// item and clear cursed; the fifth leaves none and keeps cursed.
		for (int i = 0; i < 5; i++) {
			Player player = server.respawn(player(server, "cursed=true", "unlock_keepers_box=true"));
			assertEquals(i < 4 ? 1 : 0, tick(player).size());
			assertEquals(i == 4, player.getData(PowerdsModVariables.PLAYER_VARIABLES).cursed);
		}
		// Save-load-save round trip; booleans print as 1.0 because CompoundTag here stores every
		// value as a double.
		assertEquals("{lim_dark_stones=4.0, thirst_dark_stone=1.0, chaos_dark_stone=1.0, horror_dark_stone=1.0, filth_dark_stone=1.0}",
				MapVariables.load(MapVariables.get(server.overworld()).save(new CompoundTag(), null), null).save(new CompoundTag(), null).toString());
	}
}
