/*
 * Checks the end of a round. Deaths and respawns are fired straight through the plugin manager,
 * and the 10-second restore runs by ticking the scheduler 200 ticks. battle gives Alice, in
 * "world", stone, exp and a level, and gives Bob, in another world, eggs, then runs the given
 * command. assertRestored checks the state after the restore: Alice back where she stood with her
 * own inventory, exp and level, Bob at the spawn of "world" with nothing, and both in survival
 * with full health and food. Further tests cover a three-player round, deaths that change nothing,
 * and where players respawn.
 */
package me.alledex.battle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The round's end: deaths and respawns fired through the plugin manager, the restore by the scheduler.
 */
class playerdeathTest extends pluginserver {
	Player alice;
	Player bob;
	World other;
	/**
	 * Alice's inventory as it was before the command, compared with hers after the restore.
	 */
	ItemStack[] aliceHad;

	/** Alice comes from "world" with a stack, exp and a level; Bob from another world with a stack. */
	private void battle(String command) throws Exception {
		load();
		other = new WorldCreator("other").createWorld();
		alice = server.join("Alice");
		bob = server.join("Bob");
		alice.setOp(true);
		// Her yaw of 30, the stone, exp 0.5 and level 7 give the restore something to put back.
		moveTo(alice, world, 5.5, 64, 7.5, 30, 0);
		alice.getInventory().addItem(new ItemStack(Material.STONE, 3));
		alice.setExp(0.5f);
		alice.setLevel(7);
		aliceHad = alice.getInventory().getContents();
		moveTo(bob, other, 1, 64, 1, 0, 0);
		bob.getInventory().addItem(new ItemStack(Material.EGG, 2));
		// The command runs only after both players are set up, so the round starts from this
		// state.
		server.dispatchCommand(alice, command);
	}

	private void die(Player player) {
		server.getPluginManager().callEvent(new PlayerDeathEvent(player));
	}

	private void assertRestored() {
		for (Player player : new Player[] {alice, bob}) {
			assertEquals(GameMode.SURVIVAL, player.getGameMode());
			assertEquals(20, player.getHealth());
			assertEquals(20, player.getFoodLevel());
		}
		assertSame(world, alice.getWorld());
		assertEquals(5.5, alice.getLocation().getX());
		assertEquals(7.5, alice.getLocation().getZ());
		assertArrayEquals(aliceHad, alice.getInventory().getContents());
		assertEquals(0.5f, alice.getExp());
		assertEquals(7, alice.getLevel());
		// Bob came from "other" but is checked at the spawn of "world" with an empty inventory,
		// his eggs gone.
		assertSame(world, bob.getWorld());
		assertEquals(world.getSpawnLocation().getX(), bob.getLocation().getX());
		assertEquals(world.getSpawnLocation().getY(), bob.getLocation().getY());
		assertTrue(Arrays.stream(bob.getInventory().getContents()).allMatch(item -> item == null));
	}

	@Test
	void lastSurvivorWinsAndEveryoneIsRestoredAfterTenSeconds() throws Exception {
		battle("battlestart Alice Bob");
		die(bob);
		// Title 0 is the opening announcement, so title 1 is the loser's.
		assertEquals("\u00a7cYou Lost!", bob.titles.get(1).title());
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		// The loser and the winner both get the winner title naming Alice and the 10-second
		// notice.
		for (Player player : new Player[] {alice, bob}) {
			Player.Title last = player.titles.get(player.titles.size() - 1);
			assertEquals("\u00a7aWinner:", last.title());
			assertTrue(last.subtitle().endsWith("Alice"));
			assertTrue(player.messages.get(0).endsWith("Wait for 10 Seconds!!!"));
		}
		// At 199 ticks nothing is restored yet; the 200th tick, ten seconds at 20 ticks a second,
		// restores everyone.
		server.getScheduler().tick(199);
		assertSame(arena, alice.getWorld());
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		server.getScheduler().tick(1);
		assertRestored();
	}

	@Test
	void playersFromAnotherWorldFirstAreRestoredAlike() throws Exception {
		// Bob is named first and wins when Alice dies; the restore is checked the same way.
		battle("battlestart Bob Alice");
		die(alice);
		assertTrue(bob.titles.get(bob.titles.size() - 1).subtitle().endsWith("Bob"));
		server.getScheduler().tick(200);
		assertRestored();
	}

	@Test
	void withThreePlayersTheFirstDeathEndsNothing() throws Exception {
		// With three in the round, Carol's death leaves two: no winner, nobody leaves the arena
		// even after 200 ticks, and Bob stays in survival.
		Player[] players = start("Alice", "Bob", "Carol");
		die(players[2]);
		server.getScheduler().tick(200);
		for (Player player : players) {
			assertSame(arena, player.getWorld());
			assertTrue(player.titles.stream().noneMatch(title -> title.title().endsWith("Winner:")));
		}
		assertEquals(GameMode.SURVIVAL, players[1].getGameMode());
		// Bob's death leaves Alice alone, and the winner title reaches Carol too, though she is
		// already out.
		die(players[1]);
		assertEquals("\u00a7aWinner:", players[2].titles.get(players[2].titles.size() - 1).title());
	}

	@Test
	void deathsOutsideTheArenaOrAfterTheRoundChangeNothing() throws Exception {
		Player[] players = start("Bob", "Carol");
		// Dave joined after the round began and dies outside it: no spectator mode, no title.
		Player dave = server.join("Dave");
		die(dave);
		assertEquals(GameMode.SURVIVAL, dave.getGameMode());
		assertTrue(dave.titles.isEmpty());
		// Carol's death makes Bob the winner; his own death after that changes neither his game
		// mode nor his titles.
		die(players[1]);
		assertEquals("\u00a7aWinner:", players[0].titles.get(players[0].titles.size() - 1).title());
		int titles = players[0].titles.size();
		die(players[0]);
		assertEquals(GameMode.SURVIVAL, players[0].getGameMode());
		assertEquals(titles, players[0].titles.size());
	}

	@Test
	void respawnInTheArenaIsOnTheHighestBlockAtTheBorderCentre() throws Exception {
		Player[] players = start("Alice", "Bob");
		Location centre = arena.getWorldBorder().getCenter();
		// Obsidian at y 80 over the border centre is the highest block there, so the arena respawn
		// lands on top of it at 81, at the centre's X and Z.
		arena.getBlockAt(new Location(arena, centre.getX(), 80, centre.getZ())).setType(Material.OBSIDIAN);
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(players[0], world.getSpawnLocation());
		server.getPluginManager().callEvent(respawn);
		Location at = respawn.getRespawnLocation();
		assertSame(arena, at.getWorld());
		assertEquals(centre.getX(), at.getX());
		assertEquals(81, at.getY());
		assertEquals(centre.getZ(), at.getZ());

		// Carol is in no round, so her respawn location is left as the very same object.
		Player carol = server.join("Carol");
		Location spawn = world.getSpawnLocation();
		PlayerRespawnEvent elsewhere = new PlayerRespawnEvent(carol, spawn);
		server.getPluginManager().callEvent(elsewhere);
		assertSame(spawn, elsewhere.getRespawnLocation());
	}
}
