/*
 * Uses each kit item in the arena after a two-player /battlestart and checks what it does.
 * Interact, hit, splash and damage events are fired straight through the plugin manager, and timed
 * effects run by ticking the scheduler. The @BeforeEach method starts a new server and round
 * before every test, so no blocks, stacks or particles carry over. Small helpers count obsidian in
 * a box, land a projectile, fire a fall, splash a potion and count smoke around a point. Many
 * tests end by checking that the same action with another item, or outside the arena, does
 * nothing.
 */
package me.alledex.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each kit item used in the arena after /battlestart, its events fired through the plugin manager.
 */
class kitTest extends pluginserver {
	/**
	 * Alice, named first, is the operator who ran /battlestart; both fields are set again before
	 * every test.
	 */
	Player alice;
	Player bob;

	@BeforeEach
	void battle() throws Exception {
		Player[] players = start("Alice", "Bob");
		alice = players[0];
		bob = players[1];
	}

	/**
	 * Counts obsidian at height y over x0..x1 and z0..z1, both ends inclusive; a count above the
	 * expected blocks means something was laid elsewhere.
	 */
	private int obsidian(int x0, int x1, int y, int z0, int z1) {
		int count = 0;
		for (int x = x0; x <= x1; x++) {
			for (int z = z0; z <= z1; z++) {
				if (blockAt(arena, x, y, z) == Material.OBSIDIAN) count++;
			}
		}
		return count;
	}

	/**
	 * Teleports the projectile first so the hit is judged in the world and spot where it lands.
	 * The returned list is the world's whole explosion record, so get(0) is the first explosion
	 * there and an empty list means none at all.
	 */
	private List<World.Explosion> land(Projectile projectile, World in, double x, double y, double z) {
		projectile.teleport(new Location(in, x, y, z));
		server.getPluginManager().callEvent(new ProjectileHitEvent(projectile));
		return in.explosions;
	}

	@Test
	void blazeRodLeftClickLaysAPathUnderTheFeet() {
		// Yaw 0 faces +Z, so the left-click path runs from z 10 to 20 at x 10, one block under the
		// feet: 11 blocks, and a count of 11 in the wide box shows nothing else was laid. The fall
		// distance of 12 makes the reset to 0 visible.
		moveTo(alice, arena, 10.5, 100, 10.5, 0, 0);
		alice.setFallDistance(12);
		click(alice, Action.LEFT_CLICK_AIR, Material.BLAZE_ROD);
		for (int z = 10; z <= 20; z++) {
			assertEquals(Material.OBSIDIAN, blockAt(arena, 10, 99, z));
		}
		assertEquals(11, obsidian(-5, 30, 99, -5, 30));
		assertEquals(4, stack(alice, Material.BLAZE_ROD).getAmount());
		assertEquals(0, alice.getFallDistance());
	}

	@Test
	void blazeRodPathFollowsTheYaw() {
		// Yaw -45 looks halfway between +X and +Z, so the path runs diagonally and two blocks
		// wide, at x 10+b and 11+b for z 10+b: 22 blocks.
		moveTo(alice, arena, 10.5, 100, 10.5, -45, 0);
		click(alice, Action.LEFT_CLICK_BLOCK, Material.BLAZE_ROD);
		for (int b = 0; b <= 10; b++) {
			assertEquals(Material.OBSIDIAN, blockAt(arena, 10 + b, 99, 10 + b));
			assertEquals(Material.OBSIDIAN, blockAt(arena, 11 + b, 99, 10 + b));
		}
		assertEquals(22, obsidian(-5, 30, 99, -5, 30));

		// -90 and 270 are the same heading, +X; each runs at its own height, 199 and 209, so
		// earlier paths stay out of the counts.
		float[] yaws = {-90, 270};
		for (int i = 0; i < yaws.length; i++) {
			moveTo(alice, arena, 10.5, 200 + 10 * i, 10.5, yaws[i], 0);
			click(alice, Action.LEFT_CLICK_AIR, Material.BLAZE_ROD);
			for (int x = 10; x <= 20; x++) {
				assertEquals(Material.OBSIDIAN, blockAt(arena, x, 199 + 10 * i, 10));
			}
			assertEquals(11, obsidian(-5, 30, 199 + 10 * i, -5, 30));
		}
	}

	@Test
	void blazeRodRightClickLaysAFloorAndAWall() {
		moveTo(alice, arena, 10.5, 100, 10.5, 0, 0);
		// A right click lays a 3 by 3 floor under the feet (x and z 9 to 11) and, since yaw 0
		// faces +Z, a wall three wide and three high at z 12: 18 blocks, as many as the arena's
		// recorded effects.
		click(alice, Action.RIGHT_CLICK_AIR, Material.BLAZE_ROD);
		assertEquals(9, obsidian(9, 11, 99, 9, 11));
		for (int y = 100; y <= 102; y++) {
			assertEquals(3, obsidian(9, 11, y, 12, 12));
		}
		assertEquals(18, arena.effects.size());
		assertEquals(4, stack(alice, Material.BLAZE_ROD).getAmount());
	}

	@Test
	void blazeRodBuildsNothingWithAnotherItemOrOutsideTheArena() {
		moveTo(alice, arena, 10.5, 100, 10.5, 0, 0);
		// Another item, an empty hand (a null item) and the rod in "world" each build nothing,
		// show no effect and leave all five rods.
		click(alice, Action.LEFT_CLICK_AIR, Material.SNOWBALL);
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, null));
		moveTo(alice, world, 10.5, 100, 10.5, 0, 0);
		click(alice, Action.LEFT_CLICK_AIR, Material.BLAZE_ROD);
		click(alice, Action.RIGHT_CLICK_AIR, Material.BLAZE_ROD);
		assertEquals(0, obsidian(-5, 30, 99, -5, 30));
		assertTrue(arena.effects.isEmpty() && world.effects.isEmpty());
		assertEquals(5, stack(alice, Material.BLAZE_ROD).getAmount());
	}

	/**
	 * Fires a fall-damage event at the player and reports whether a listener cancelled it.
	 */
	private boolean fall(Player player) {
		EntityDamageEvent fall = new EntityDamageEvent(player, DamageCause.FALL);
		server.getPluginManager().callEvent(fall);
		return fall.isCancelled();
	}

	@Test
	void slimeBallFlingsThePlayerAndSavesTheNextFall() {
		// Right after the start, one fall of each player is cancelled, and Alice's next one is
		// not.
		assertTrue(fall(alice) && fall(bob));
		assertFalse(fall(alice));
		// Yaw -90 faces +X and pitch 0 is level, so the jump flings Alice 8 along X and none along
		// Z and uses one of seven slime balls; it then saves exactly one more fall.
		moveTo(alice, arena, 0, 100, 0, -90, 0);
		click(alice, Action.RIGHT_CLICK_AIR, Material.SLIME_BALL);
		assertEquals(6, stack(alice, Material.SLIME_BALL).getAmount());
		assertEquals(8, alice.getVelocity().getX(), 1e-9);
		assertEquals(0, alice.getVelocity().getZ(), 1e-9);
		assertTrue(fall(alice));
		assertFalse(fall(alice));
	}

	@Test
	void fallRulesFollowTheBattleCounter() {
		EntityDamageEvent hit = new EntityDamageEvent(alice, DamageCause.ENTITY_ATTACK);
		server.getPluginManager().callEvent(hit);
		assertFalse(hit.isCancelled());
		// Two players started the battle: the first two falls are cancelled, whoever falls.
		assertTrue(fall(bob));
		assertTrue(fall(bob));
		assertFalse(fall(alice));

		// Pitch -90 looks straight up, giving an upward velocity of 3; the saved fall is Alice's,
		// so Bob's next fall still counts.
		moveTo(alice, arena, 0, 100, 0, 0, -90);
		click(alice, Action.RIGHT_CLICK_BLOCK, Material.SLIME_BALL);
		assertEquals(3, alice.getVelocity().getY(), 1e-9);
		assertFalse(fall(bob));
		// In "world" the slime ball does nothing: Bob keeps all seven and gets no saved fall.
		moveTo(bob, world, 0, 100, 0, 0, 0);
		click(bob, Action.RIGHT_CLICK_AIR, Material.SLIME_BALL);
		assertEquals(7, stack(bob, Material.SLIME_BALL).getAmount());
		assertFalse(fall(bob));
	}

	@Test
	void hoeShootsFireballsWithACooldownAndTheyExplode() {
		// The second shot right after the first meets the cooldown, and the last sound played is
		// the dispenser failing.
		click(alice, Action.LEFT_CLICK_AIR, Material.IRON_HOE);
		click(alice, Action.LEFT_CLICK_BLOCK, Material.IRON_HOE);
		assertEquals(Sound.BLOCK_DISPENSER_FAIL, alice.sounds.get(alice.sounds.size() - 1).what());
		// Nine ticks later the cooldown still holds and only one fireball exists; one more tick,
		// ten in all, lets the next shot out.
		server.getScheduler().tick(9);
		click(alice, Action.LEFT_CLICK_AIR, Material.IRON_HOE);
		assertEquals(1, arena.entities.stream().filter(e -> e instanceof Fireball).count());
		server.getScheduler().tick(1);
		click(alice, Action.LEFT_CLICK_AIR, Material.IRON_HOE);
		List<Entity> fireballs = arena.entities.stream().filter(e -> e instanceof Fireball).toList();
		assertEquals(2, fireballs.size());
		Fireball fireball = (Fireball) fireballs.get(0);
		assertSame(alice, fireball.getShooter());

		// Alice's first fireball lands at (3, 70, 4) and explodes there with power 1, breaking
		// blocks without fire.
		World.Explosion explosion = land(fireball, arena, 3, 70, 4).get(0);
		assertEquals(1, explosion.power());
		assertFalse(explosion.setFire());
		assertTrue(explosion.breakBlocks());
		assertEquals(3, explosion.at().getX());
		assertEquals(4, explosion.at().getZ());
	}

	@Test
	void projectilesLandingOutsideTheArenaDoNothing() {
		// A fireball, a snowball and an egg that land in "world" make neither an explosion nor a
		// particle.
		click(alice, Action.LEFT_CLICK_AIR, Material.IRON_HOE);
		Projectile[] shots = {(Projectile) arena.entities.stream().filter(e -> e instanceof Fireball).findFirst().get(),
				alice.launchProjectile(Snowball.class), alice.launchProjectile(Egg.class)};
		for (Projectile shot : shots) {
			assertTrue(land(shot, world, 3, 70, 4).isEmpty());
		}
		assertTrue(world.particles.isEmpty());
	}

	@Test
	void snowballExplodes() {
		World.Explosion explosion = land(alice.launchProjectile(Snowball.class), arena, 5, 64, 6).get(0);
		assertEquals(2, explosion.power());
		assertFalse(explosion.setFire());
		assertTrue(explosion.breakBlocks());
		assertEquals(5, explosion.at().getX());
	}

	@Test
	void eggThrowsNearbyEntitiesUpAndAway() {
		// Bob stands 3 along X and -2 along Z from the egg's landing point (10, 64, 22); his new
		// velocity is that offset times 2.5 with 2 upward: (7.5, 2, -5).
		moveTo(bob, arena, 13, 64, 20, 0, 0);
		moveTo(alice, arena, 16, 64, 20, 0, 0);
		// Alice, 6 and -2 away, keeps her own push of 0.5, so she is out of reach; the power-0
		// explosion breaks and burns nothing.
		alice.setVelocity(new Vector(0.5, 0, 0));
		World.Explosion explosion = land(bob.launchProjectile(Egg.class), arena, 10, 64, 22).get(0);
		assertEquals(0, explosion.power());
		assertFalse(explosion.breakBlocks() || explosion.setFire());
		assertEquals(7.5, bob.getVelocity().getX(), 1e-9);
		assertEquals(2, bob.getVelocity().getY(), 1e-9);
		assertEquals(-5, bob.getVelocity().getZ(), 1e-9);
		assertEquals(0.5, alice.getVelocity().getX(), 1e-9);
		assertEquals(0, alice.getVelocity().getY(), 1e-9);
	}

	/**
	 * Alice throws a potion, which is moved to (x, 64, z) and splashes there.
	 */
	private ThrownPotion splash(double x, double z) {
		ThrownPotion potion = alice.launchProjectile(ThrownPotion.class);
		potion.teleport(new Location(arena, x, 64, z));
		server.getPluginManager().callEvent(new PotionSplashEvent(potion));
		return potion;
	}

	/**
	 * Counts huge-explosion particles whose X and Z lie at a taxicab distance of exactly 2 from
	 * the point, the four spots around one bomb; bombs 100 apart never share a count.
	 */
	private long smoke(double x, double z) {
		return arena.particles.stream().filter(p -> p.what() == Particle.EXPLOSION_HUGE && Math.abs(p.at().getX() - x) + Math.abs(p.at().getZ() - z) == 2)
				.count();
	}

	@Test
	void smokeBombSmokesForSevenSeconds() {
		splash(0, 0);
		// One tick in, a burst of four particles shows at four distinct spots two above the splash
		// height, and ten ticks later a second burst of four has come.
		server.getScheduler().tick(1);
		assertEquals(4, arena.particles.size());
		for (World.Shown shown : arena.particles) {
			assertEquals(Particle.EXPLOSION_HUGE, shown.what());
			assertEquals(66, shown.at().getY());
			assertEquals(2, Math.abs(shown.at().getX()) + Math.abs(shown.at().getZ()));
		}
		assertEquals(4, arena.particles.stream().map(p -> List.of(p.at().getX(), p.at().getZ())).distinct().count());
		server.getScheduler().tick(10);
		assertEquals(8, arena.particles.size());
		// By tick 140, seven seconds at 20 ticks a second, the bursts have stopped: another 100
		// ticks add nothing.
		server.getScheduler().tick(129);
		long shown = arena.particles.size();
		server.getScheduler().tick(100);
		assertEquals(shown, arena.particles.size());
	}

	@Test
	void smokeBombsStopEachAfterTheirOwnTimeAndOnlyPlayersSmoke() {
		// The first bomb splashes at tick 0 and the second at tick 50; by tick 140 the first has
		// stopped.
		splash(0, 0);
		server.getScheduler().tick(50);
		splash(100, 0);
		server.getScheduler().tick(90);
		long first = smoke(0, 0);
		long second = smoke(100, 0);
		// From tick 140 to 190 the second bomb adds 20 particles, five bursts of four, and the
		// first adds none; by tick 290 the second has stopped too, with the same total as the
		// first.
		server.getScheduler().tick(50);
		assertEquals(first, smoke(0, 0));
		assertEquals(second + 20, smoke(100, 0));
		server.getScheduler().tick(100);
		assertEquals(first, smoke(100, 0));

		// A potion with no shooter gives no smoke.
		ThrownPotion stray = alice.launchProjectile(ThrownPotion.class);
		stray.setShooter(null);
		stray.teleport(new Location(arena, 200, 64, 0));
		server.getPluginManager().callEvent(new PotionSplashEvent(stray));
		server.getScheduler().tick(20);
		assertEquals(0, smoke(200, 0));
	}

	@Test
	void crystalChannelsThenExplodesAtTheTarget() {
		// Alice looks straight down from height 70, so the target is the ground below her.
		moveTo(alice, arena, 30.5, 70, 40.5, 0, 90);
		// The crystal is used at once, and the level shows the seconds left to channel, 4 down to
		// 1, each lasting 20 ticks.
		click(alice, Action.RIGHT_CLICK_AIR, Material.END_CRYSTAL);
		assertEquals(0, stack(alice, Material.END_CRYSTAL).getAmount());
		assertEquals(4, alice.getLevel());
		int[] levels = {3, 2, 1};
		for (int level : levels) {
			server.getScheduler().tick(20);
			assertEquals(level, alice.getLevel());
		}
		// While channelling, Alice is held in place: a move at tick 60 is undone by tick 79, soul
		// fire flames show and nothing has exploded yet.
		moveTo(alice, arena, 0, 90, 0, 0, 0);
		server.getScheduler().tick(19);
		assertEquals(30.5, alice.getLocation().getX());
		assertEquals(70, alice.getLocation().getY());
		assertTrue(arena.particles.stream().anyMatch(p -> p.what() == Particle.SOUL_FIRE_FLAME));
		assertTrue(arena.explosions.isEmpty());
		// At tick 80 a power-15 explosion with fire hits the target block (30, 64, 40), the level
		// goes back to 0 and Alice can move again.
		server.getScheduler().tick(1);
		World.Explosion explosion = arena.explosions.get(0);
		assertEquals(List.of(30.0, 64.0, 40.0), List.of(explosion.at().getX(), explosion.at().getY(), explosion.at().getZ()));
		assertEquals(15, explosion.power());
		assertTrue(explosion.setFire() && explosion.breakBlocks());
		assertEquals(0, alice.getLevel());
		moveTo(alice, arena, 0, 90, 0, 0, 0);
		server.getScheduler().tick(5);
		assertEquals(0, alice.getLocation().getX());
	}

	@Test
	void crystalOutOfRangeIsKept() {
		// Looking level from height 300 finds no target in range: she gets the message and keeps
		// the crystal, and no countdown or explosion follows.
		moveTo(alice, arena, 30.5, 300, 40.5, 0, 0);
		click(alice, Action.RIGHT_CLICK_AIR, Material.END_CRYSTAL);
		assertEquals(List.of("\u00a7cNot in Range!"), alice.messages);
		assertEquals(1, stack(alice, Material.END_CRYSTAL).getAmount());
		server.getScheduler().tick(100);
		assertTrue(arena.explosions.isEmpty());
		assertEquals(0, alice.getLevel());
	}

	@Test
	void beefFillsEightFoodAtOnce() {
		// From 5, one bite gives 13 and uses one of ten beef; the next would give 21 and is capped
		// at 20.
		alice.setFoodLevel(5);
		click(alice, Action.RIGHT_CLICK_AIR, Material.COOKED_BEEF);
		assertEquals(13, alice.getFoodLevel());
		assertEquals(9, stack(alice, Material.COOKED_BEEF).getAmount());
		assertEquals(Sound.ENTITY_GENERIC_EAT, alice.sounds.get(alice.sounds.size() - 1).what());
		click(alice, Action.RIGHT_CLICK_BLOCK, Material.COOKED_BEEF);
		assertEquals(20, alice.getFoodLevel());
	}

	@Test
	void beefOnlyWorksOnARightClickInTheArena() {
		// A left click, another item, and the beef in "world" change neither the food level nor
		// the stack.
		alice.setFoodLevel(5);
		click(alice, Action.LEFT_CLICK_AIR, Material.COOKED_BEEF);
		click(alice, Action.RIGHT_CLICK_AIR, Material.EGG);
		moveTo(alice, world, 0, 64, 0, 0, 0);
		click(alice, Action.RIGHT_CLICK_AIR, Material.COOKED_BEEF);
		assertEquals(5, alice.getFoodLevel());
		assertEquals(10, stack(alice, Material.COOKED_BEEF).getAmount());
	}
}
