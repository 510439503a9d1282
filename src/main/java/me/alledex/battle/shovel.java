/*
 * Left-clicking with an iron hoe in "epicbattleworld" launches a fireball, with a short per-player
 * cooldown. A fireball is fired only when the player is not in the cooldown list. Each shot adds
 * the player to the list, and a task 10 ticks later removes them. Clicks during that window only
 * play a dispenser-fail sound.
 */
package me.alledex.battle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class shovel implements Listener{
    
    /**
     * A player is added only when absent, so there is at most one entry per player; removal
     * happens only in the scheduled task.
     */
    ArrayList<Player> cooldown = new ArrayList<Player>();
    
    @EventHandler
    public void onPlayerClicks(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Action action = event.getAction();
        ItemStack item = event.getItem();
        if(player.getWorld() == Bukkit.getWorld("epicbattleworld")) {
            if ((action.equals(Action.LEFT_CLICK_BLOCK)) || (action.equals(Action.LEFT_CLICK_AIR))) {
                if(item != null){
                    if(item.getType() == Material.IRON_HOE){
                        if(cooldown.contains(player)){
                            player.playSound(player.getLocation(), Sound.BLOCK_DISPENSER_FAIL, 10, 1);
                        }
                        // The check above does not add the player, so each click is either
                        // rejected or fires, never both.
                        if(!cooldown.contains(player)){
                          final Projectile p = player.launchProjectile(Fireball.class);
                          p.setBounce(false);
                          cooldown.add(player);
                          // At 20 ticks per second, 10 ticks is half a second.
                          Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable(){
                              public void run(){
                                  cooldown.remove(player);
                              }}, 10L);
                      }
                    }
                }
            }
        }
    }

}
