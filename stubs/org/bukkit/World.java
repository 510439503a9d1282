// Stand-in for the server API (org.bukkit): no real server is here.
// A flat world: blocks kept by block coordinate, STONE below y 64 and AIR from 64 up until set.
// Explosions, effects, sounds and particles are recorded in order, so a run can be read.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	/** What was shown or played, where, and how strong (data, volume or count). */
	public record Shown(Object what, Location at, double strength) {}

	public record Explosion(Location at, float power, boolean setFire, boolean breakBlocks) {}

	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final WorldBorder border = new WorldBorder(this);
	public final List<Entity> entities = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<Shown> effects = new ArrayList<>();
	public final List<Shown> sounds = new ArrayList<>();
	public final List<Shown> particles = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location loc) {
		int x = (int) Math.floor(loc.getX()), y = (int) Math.floor(loc.getY()), z = (int) Math.floor(loc.getZ());
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public WorldBorder getWorldBorder() {
		return border;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof Player) players.add((Player) entity);
		}
		return players;
	}

	/**
	 * Always true, unlike Bukkit, which gives false when the explosion is cancelled.
	 */
	public boolean createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks) {
		explosions.add(new Explosion(loc.clone(), power, setFire, breakBlocks));
		return true;
	}

	public void playEffect(Location loc, Effect effect, int data) {
		effects.add(new Shown(effect, loc.clone(), data));
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		// The pitch is dropped here.
		sounds.add(new Shown(sound, loc.clone(), volume));
	}

	public void spawnParticle(Particle particle, Location loc, int count) {
		particles.add(new Shown(particle, loc.clone(), count));
	}
}
