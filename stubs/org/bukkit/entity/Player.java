// Stand-in for the server API (org.bukkit): no real server is here.
// A player records the messages, titles and sounds it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender, ProjectileSource {
	public record Title(String title, String subtitle) {}

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20, level, totalExperience;
	private float exp;
	public final List<String> messages = new ArrayList<>();
	public final List<Title> titles = new ArrayList<>();
	public final List<World.Shown> sounds = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public void sendTitle(String title, String subtitle) {
		titles.add(new Title(title, subtitle));
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		sounds.add(new World.Shown(sound, loc.clone(), volume));
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is kept here; the server throws IllegalArgumentException for health outside zero
	 * to the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTotalExperience(int totalExperience) {
		this.totalExperience = totalExperience;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getEyeLocation() {
		// Eye height is fixed at 1.62, so sneaking does not lower it as on a server.
		return getLocation().add(new Vector(0, 1.62, 0));
	}

	/** Puts a projectile of the type, shot by this player, into this player's world at the eye. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		try {
			T projectile = type.getDeclaredConstructor().newInstance();
			projectile.setShooter(this);
			projectile.teleport(getEyeLocation());
			projectile.setVelocity(getEyeLocation().getDirection());
			return projectile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Walks the line of sight: the first block that is not air, or the air block maxDistance away. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// The transparent set is ignored here and only air is seen through; in Bukkit, its
		// materials (air alone where null) are passed through.
		Location at = getEyeLocation();
		Vector step = at.getDirection().multiply(0.05);
		Block block = at.getBlock();
		for (int i = 0; i < maxDistance * 20 && block.getType() == Material.AIR; i++) {
			block = at.add(step).getBlock();
		}
		return block;
	}
}
