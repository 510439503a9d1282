/*
 * Right-clicking with a slime ball in "epicbattleworld" uses up one ball and flings the player
 * along their view direction. The player's next fall damage is then cancelled. Fall damage is also
 * cancelled while the shared counter battlestart.safeFalls is above zero, and each cancel uses one
 * count. A single fall can use up both a count and the player's fallsafe entry.
 */
package me.alledex.battle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class slimeball implements Listener{
    
    int taskID;
    /**
     * A player is added only when absent, so several launches before landing still protect just
     * one fall.
     */
    ArrayList<Player> fallsafe = new ArrayList<Player>();
    
    @EventHandler
    public void onPlayerClicks(PlayerInteractEvent event) {
        Action action = event.getAction();
        ItemStack item = event.getItem();
        if ((action.equals(Action.RIGHT_CLICK_AIR)) || (action.equals(Action.RIGHT_CLICK_BLOCK))){
            if(item != null){
                if(item.getType() == Material.SLIME_BALL){
                    Player player = event.getPlayer();
                    if(player.getWorld() == Bukkit.getWorld("epicbattleworld")) {
                        remove(player.getInventory(), Material.SLIME_BALL, 1);
                        player.playSound(player.getEyeLocation(), Sound.BLOCK_DISPENSER_LAUNCH, 5, 1);
                        // Horizontal parts are scaled by 8 and the vertical part by 3. Looking
                        // level along +X, direction (1,0,0) gives velocity (8,0,0); looking 45° up
                        // gives about (5.66, 2.12, 0).
                        Vector v = new Vector();
                        v.setX(player.getEyeLocation().getDirection().getX() * 8);
                        v.setY(player.getEyeLocation().getDirection().getY() * 3);
                        v.setZ(player.getEyeLocation().getDirection().getZ() * 8);
                        player.setVelocity(v);
                        if(!fallsafe.contains(player)){
                            fallsafe.add(player);
                        }
                    }
                }
            }
        }
    }
       
    @EventHandler
    public void OnPlayerFall(EntityDamageEvent e){
        if (!(e.getEntity() instanceof Player)){
            return;
        }
        if (!(e.getCause().equals(EntityDamageEvent.DamageCause.FALL))){
            return;
        }
        Player player = (Player) e.getEntity();

        // Cancel a limited number of fall damage events tracked by battlestart
        if(battlestart.safeFalls > 0){
            e.setCancelled(true);
            battlestart.safeFalls --;
        }
        if (fallsafe.contains(player)){
            e.setCancelled(true);
            fallsafe.remove(player);
        }
    }
    
    /**
     * Lowers the count of the first stack from getContents that has the material and holds at
     * least amount items, then stops. Smaller stacks are skipped even if together they would cover
     * amount, and nothing changes when no stack qualifies.
     */
    public void remove(Inventory inv, Material mat, int amount)    {
        for(ItemStack it : inv.getContents()) {
            if(it != null && it.getType() == mat && it.getAmount() >= amount) {
                it.setAmount(it.getAmount() - amount);
                return;
            }
        }
    }
}
