/*
 * Checks /battlestart from start to finish on a freshly loaded server. The first test has an
 * operator start a two-player round and checks the arena world, where each player lands, and every
 * kit item and armour piece they get. The second test goes through the ways the command refuses,
 * by sender and by arguments. It then checks that every refusal leaves inventories, worlds and
 * titles as they were. Loading, joining and dispatching all go through the pluginserver helpers.
 */
package me.alledex.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class battlestartTest extends pluginserver {

	@Test
	void battlestartPutsNamedPlayersIntoTheArenaWithTheKit() throws Exception {
		// A bare Server holds no arena world, so the arena asserted below must come from the
		// command that start runs on its own new server.
		assertNull(new Server().getWorld("epicbattleworld"));
		Player[] players = start("Alice", "Bob");
		assertNotNull(arena);
		// A border of 200 reaches 100 blocks each way from its centre.
		assertEquals(200, arena.getWorldBorder().getSize());
		Location centre = arena.getWorldBorder().getCenter();
		// Each player lands 99 blocks off the centre on both axes, one block inside the border's
		// edge, so differing X and Z put the two players in opposite corners.
		assertNotEquals(players[0].getLocation().getX(), players[1].getLocation().getX());
		assertNotEquals(players[0].getLocation().getZ(), players[1].getLocation().getZ());
		for (Player player : players) {
			Location at = player.getLocation();
			assertSame(arena, at.getWorld());
			assertEquals(300, at.getY());
			assertEquals(99, Math.abs(at.getX() - centre.getX()));
			assertEquals(99, Math.abs(at.getZ() - centre.getZ()));
			assertEquals(20, player.getFoodLevel());
			assertEquals(20, player.getHealth());
			assertEquals(0, player.getLevel());
			assertEquals(GameMode.SURVIVAL, player.getGameMode());
			assertEquals("\u00a7bThe Battle starts...", player.titles.get(0).title());

			// Each kit call checks the amount, display name and lore of the player's first stack
			// of that material, so a kit split over two stacks would fail here.
			kit(player, Material.BLAZE_ROD, 5, "\u00a76Build", "\u00a7b<LEFT CLICK> Builds straight.", "\u00a7b<RIGHT CLICK> Builds a wall.",
					"\u00a7cThis cancels falldamage!");
			kit(player, Material.SLIME_BALL, 7, "\u00a7aJump", "\u00a7b<RIGHT CLICK> Lets you jump in the air.", "\u00a7cYou will not take falldamage!");
			kit(player, Material.SNOWBALL, 10, "\u00a78BOMB", "\u00a7bIt just goes Boooom!");
			kit(player, Material.EGG, 10, "\u00a7eYeet", "\u00a7bYeets everything away!");
			kit(player, Material.COOKED_BEEF, 10, "Yummy", "\u00a7bFasteat with <RIGHT CLICK>");
			kit(player, Material.SPLASH_POTION, 2, "\u00a7dSmokeBomb", "\u00a7bJust spawnes some smoke.");
			kit(player, Material.END_CRYSTAL, 1, "\u00a7l\u00a71Kam\u00e9 Ham\u00e9 HAAAAA", "\u00a7bChannels and then creates a MASSIVE explosion!");
			// Only these two tools also carry an enchantment: unbreaking 3000 on the hoe and
			// sharpness 3000 on the end rod.
			assertEquals(3000, kit(player, Material.IRON_HOE, 1, "\u00a77M4", "\u00a7bShoot with <LEFT CLICK>").getEnchantLevel(Enchantment.DURABILITY));
			assertEquals(3000, kit(player, Material.END_ROD, 1, "\u00a7r\u00a7k333\u00a7r\u00a74Oarschborer\u00a7r\u00a7k333", "\u00a7bJust 1 hits!")
					.getEnchantLevel(Enchantment.DAMAGE_ALL));

			// The armour slots are read feet to head and matched by index with types and
			// blastProtection: every piece has unbreaking 3000, and only the diamond leggings and
			// chestplate have blast protection, at level 2.
			ItemStack[] armour = {player.getInventory().getBoots(), player.getInventory().getLeggings(), player.getInventory().getChestplate(),
					player.getInventory().getHelmet()};
			Material[] types = {Material.IRON_BOOTS, Material.DIAMOND_LEGGINGS, Material.DIAMOND_CHESTPLATE, Material.IRON_HELMET};
			int[] blastProtection = {0, 2, 2, 0};
			for (int i = 0; i < 4; i++) {
				assertEquals(types[i], armour[i].getType());
				assertEquals(3000, armour[i].getItemMeta().getEnchantLevel(Enchantment.DURABILITY));
				assertEquals(blastProtection[i], armour[i].getItemMeta().getEnchantLevel(Enchantment.PROTECTION_EXPLOSIONS));
			}
		}
	}

	/** Checks the stack's amount, name and lore (a blank line, then the item's own lines) and gives its meta. */
	private static ItemMeta kit(Player player, Material material, int amount, String name, String... lore) {
		ItemStack item = stack(player, material);
		// The material's name is the failure message, so a wrong count shows which item it was.
		assertEquals(amount, item.getAmount(), material.name());
		ItemMeta meta = item.getItemMeta();
		assertEquals(name, meta.getDisplayName());
		assertEquals(List.of(lore), meta.getLore().subList(1, meta.getLore().size()));
		assertEquals("", meta.getLore().get(0));
		return meta;
	}

	@Test
	void commandChecksTheSenderAndTheNames() throws Exception {
		// This only loads the plug-in, so nobody is an operator yet; Bob's stone stack is kept by
		// reference to prove later that no kit replaced his inventory.
		load();
		Player alice = server.join("Alice");
		Player bob = server.join("Bob");
		ItemStack held = new ItemStack(Material.STONE, 3);
		bob.getInventory().addItem(held);

		server.dispatchCommand(server.getConsoleSender(), "battlestart Alice Bob");
		// The console is refused with exactly this one message.
		assertEquals(List.of("This Command is only to be used by Players!"), server.getConsoleSender().messages);

		// Bob is no operator: he gets no message at all and keeps the very same stone stack.
		server.dispatchCommand(bob, "battlestart Alice Bob");
		assertTrue(bob.messages.isEmpty());
		assertSame(held, stack(bob, Material.STONE));

		alice.setOp(true);
		// Alice is op from here on, and each of the next four commands gives her one message, in
		// the order listed below: no names and five names both get the usage line, while an
		// offline name and a repeated name each get their own line.
		server.dispatchCommand(alice, "battlestart");
		for (String name : new String[] {"Carol", "Dave", "Eve"}) {
			server.join(name);
		}
		server.dispatchCommand(alice, "battlestart Alice Bob Carol Dave Eve");
		server.dispatchCommand(alice, "battlestart Alice Bob Zed");
		server.dispatchCommand(alice, "battlestart Alice Bob Alice");
		assertEquals(List.of("\u00a7c/battlestart Player1 Player2 Player3 Player4", "\u00a7c/battlestart Player1 Player2 Player3 Player4",
				"\u00a7cZed is not online!", "\u00a7cAlice is named twice!"), alice.messages);
		// After every refusal Bob still holds his stone, and neither player has left "world" or
		// got a title, so no refused command started a round.
		assertSame(held, stack(bob, Material.STONE));
		for (Player player : new Player[] {alice, bob}) {
			assertSame(world, player.getWorld());
			assertTrue(player.titles.isEmpty());
		}
	}
}
