package me.alledex.battle;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Fast eating: right-clicking cooked beef in the arena takes one and fills 8 food points at once.
 */
public class beef implements Listener{

	@EventHandler
	public void onPlayerClicks(PlayerInteractEvent event) {
		Action action = event.getAction();
		ItemStack item = event.getItem();
		Player player = event.getPlayer();
		// Only a right click, in the air or on a block, with cooked beef in "epicbattleworld"
		// counts; if that world is not loaded, getWorld gives null and nothing happens.
		if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && item != null
				&& item.getType() == Material.COOKED_BEEF && player.getWorld() == Bukkit.getWorld("epicbattleworld")) {
			// Takes the beef with the slime ball's helper; the food bar is full at 20.
			new slimeball().remove(player.getInventory(), Material.COOKED_BEEF, 1);
			// Example: 5 + 8 gives 13, while 15 + 8 gives 23, which is capped to 20.
			player.setFoodLevel(Math.min(20, player.getFoodLevel() + 8));
			player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_EAT, 10, 1);
		}
	}
}
