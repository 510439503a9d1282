package me.alledex.battle;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A stand-in server with the plug-in loaded from plugin.yml, as the tests of each job start it.
 */
abstract class pluginserver {
	Server server;
	World world;
	World arena;

	/**
	 * Each call makes a new server with the plug-in loaded afresh, so no state carries over
	 * between tests.
	 */
	void load() throws Exception {
		server = new Server();
		server.loadPlugin();
		world = server.getWorld("world");
		arena = server.getWorld("epicbattleworld");
	}

	/** Joins the players, the first one an operator, and has that one run /battlestart with all names. */
	Player[] start(String... names) throws Exception {
		load();
		Player[] players = new Player[names.length];
		for (int i = 0; i < names.length; i++) {
			players[i] = server.join(names[i]);
		}
		// Only the first name is an operator; the others are plain players.
		players[0].setOp(true);
		server.dispatchCommand(players[0], "battlestart " + String.join(" ", names));
		return players;
	}

	/** The first stack of the material in the player's inventory, or null. */
	static ItemStack stack(Player player, Material material) {
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.getType() == material) return item;
		}
		return null;
	}

	/** Clicks with the player's own stack of the material. */
	void click(Player player, Action action, Material material) {
		// A player without that material clicks with a null item, the same as an empty hand.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, stack(player, material)));
	}

	void moveTo(Player player, World in, double x, double y, double z, float yaw, float pitch) {
		player.teleport(new Location(in, x, y, z, yaw, pitch));
	}

	static Material blockAt(World in, double x, double y, double z) {
		return in.getBlockAt(new Location(in, x, y, z)).getType();
	}
}
