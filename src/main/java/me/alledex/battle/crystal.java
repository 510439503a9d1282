/*
 * When a player in the battle world right-clicks with an END_CRYSTAL, it starts an 80-tick charged
 * explosion at the block they are looking at. One crystal is taken from the inventory. A repeating
 * task then runs every tick: it holds the player at the spot where they clicked and draws a
 * particle spiral around their eyes. Delayed tasks step the level and experience bar down from 4
 * to 0 in 20-tick steps, replaying the sound and flames at the target. At tick 80, the last task
 * cancels the repeating task and sets off a power-15 explosion. The task-id queue and the spiral
 * counter mu are fields shared by every cast handled by this listener instance.
 */
package me.alledex.battle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class crystal implements Listener {

	/**
	 * Overwritten on each cast and read only right after scheduling, to queue the new repeating
	 * task's id.
	 */
	int taskID;

	/**
	 * Repeating-task ids in start order; every cast waits the same 80 ticks, so removing the head
	 * always cancels the oldest running spiral.
	 */
	ArrayList<Integer> screaming = new ArrayList<>();
	
	@EventHandler
    public void onPlayerClicks(PlayerInteractEvent event) {
        Action action = event.getAction();
        ItemStack item = event.getItem();

        if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
            if (item != null && item.getType() == Material.END_CRYSTAL) {
        
            	Player player = event.getPlayer();

            
            	if(player.getWorld() != Bukkit.getWorld("epicbattleworld")) {
            		return;
            	}
            	
            	// With a null set, only air counts as see-through; if no solid block lies within
            	// 100 blocks, getTargetBlock returns an air block, so the player is told and the
            	// next line ends the handler.
            	if(player.getTargetBlock(null, 100).getType() == Material.AIR) {
            		player.sendMessage(ChatColor.RED + "Not in Range!");
            	}
            	
            	if(player.getTargetBlock(null, 100).getType() == Material.AIR) return;
            	
            	// The item is taken before the effect starts and is not refunded; the click is
            	// cancelled so the server does not also place a crystal.
            	event.setCancelled(true);
            	remove(player.getInventory(), Material.END_CRYSTAL, 1);
            
            	
            	// The blast point is the air space directly above the targeted block, fixed at the
            	// moment of the click.
            	Location loc = new Location(Bukkit.getServer().getWorld("epicbattleworld"), player.getTargetBlock(null, 100).getLocation().getX(), player.getTargetBlock(null, 100).getLocation().getY() + 1, player.getTargetBlock(null, 100).getLocation().getZ());
            	// Captured once; the repeating task teleports the player back here every tick, so
            	// they cannot move while charging.
            	Location pl = player.getLocation();
	            	
            	
            	
            	
            	// The level shows seconds left: 4 now, then 3, 2 and 1 at ticks 20, 40 and 60, and
            	// 0 at the explosion.
            	player.setLevel(4);
            	player.setExp(1);
            	
            	Bukkit.getServer().getWorld("epicbattleworld").playSound(player.getLocation(), Sound.BLOCK_CROP_BREAK, 5, 1);
            	Bukkit.getServer().getWorld("epicbattleworld").playSound(loc, Sound.BLOCK_NOTE_BLOCK_BASS, 7, 2);
            	Bukkit.getServer().getWorld("epicbattleworld").playEffect(loc, Effect.MOBSPAWNER_FLAMES, 10);
            	
            	BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
            	
            	
            	
            	
            	// Starts at once (delay 0) and repeats every tick (period 1) until it is cancelled
            	// at tick 80.
            	taskID = scheduler.scheduleSyncRepeatingTask(battlestart.getInstance(), new Runnable() {
                
	                @Override
	                public void run() {	
	                	player.teleport(pl);
	                	
	                	Vector pv = player.getEyeLocation().getDirection().multiply(mu); // direction the player looks, multiplied with mu.
	                	// Because mu grows by 1.3 each tick, this drip particle moves outward
	                	// along the player's gaze: 1 block at the first run, 1 + 79 × 1.3 = 103.7
	                	// blocks by the 80th run.
	                	Location partl = player.getEyeLocation().add(pv);	
	                	
	                	Bukkit.getWorld("epicbattleworld").spawnParticle(Particle.DRIP_LAVA, partl, 1);
	                	
	
	            		Location location = player.getEyeLocation();
	            		
	            		int size = 2; 
	            		// Runs 91 times, for d = 0 to 90. Math.cos and Math.sin take radians, so
	            		// these angles wrap around the circle many times and scatter points on a
	            		// ring of radius 2. The ring sinks mu/50 blocks below the eyes, for
	            		// example 1 block when mu reaches 51.
	            		for (int d = 0; d <= 90; d++) {
	            			Location particleLoc = new Location(location.getWorld(), location.getX(), (location.getY() - mu/50), location.getZ());
	    
	            			particleLoc.setX(location.getX() + Math.cos(d + mu*2) * size);
	            			particleLoc.setZ(location.getZ() + Math.sin(d + mu*2) * size);
	       
	            			location.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, particleLoc, 1);
	            			location.getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, particleLoc, 1);
	            		}
	            		// The change is made to the shared field, so overlapping casts each speed
	            		// it up.
	            		mu+=1.3;
	                }
            	}, 0L, 1L);
            	
            		scheduler.scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable() {
	            
	            		@Override
	            		public void run() {
	            			player.setExp(0.75f);
	            			player.setLevel(3);
	            		
	            			Bukkit.getServer().getWorld("epicbattleworld").playSound(loc, Sound.BLOCK_NOTE_BLOCK_BASS, 7, 1);
	            			Bukkit.getServer().getWorld("epicbattleworld").playEffect(loc, Effect.MOBSPAWNER_FLAMES, 10);
	            	
	            		}
            		}, 20L);
	            	
            	
            		scheduler.scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable() {
        		            
	            		@Override
	            		public void run() {
	            			player.setExp(0.5f);
	            			player.setLevel(2);

	            			Bukkit.getServer().getWorld("epicbattleworld").playSound(loc, Sound.BLOCK_NOTE_BLOCK_BASS, 7, 1);
	            			Bukkit.getServer().getWorld("epicbattleworld").playEffect(loc, Effect.MOBSPAWNER_FLAMES, 10);
	            	
	            		}
            		}, 40L);
            		
            		
            		scheduler.scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable() {
        		            
	            		@Override
	            		public void run() {
	            			player.setExp(0.25f);
	            			player.setLevel(1);
	            			
	            			Bukkit.getServer().getWorld("epicbattleworld").playSound(loc, Sound.BLOCK_NOTE_BLOCK_BASS, 7, 1);
	            			Bukkit.getServer().getWorld("epicbattleworld").playEffect(loc, Effect.MOBSPAWNER_FLAMES, 10);
	            	
	            		}
            		}, 60L);
            	
            	
            	screaming.add(taskID);
            	
            	scheduler.scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable() {
            		
	            		@Override
	            		public void run() {
	            			// The Integer from remove(0) is unboxed into cancelTask's int task id.
	            			scheduler.cancelTask(screaming.remove(0));
	            			
	            			// Power 15, with fire and block breaking both turned on.
	            			Bukkit.getServer().getWorld("epicbattleworld").createExplosion(loc, 15,true,true);
	            			
	            			player.setExp(0);
	            			player.setLevel(0);
	            			// Resets the shared spiral counter for the next cast, including one
	            			// that may still be running.
	            			mu = 1;
	            		}
            	},80L);
            	
            
            }
        }
    }
	
	double mu = 1;
	
	
	  /**
	   * Takes the amount from the first stack of mat that holds at least that many; if no single
	   * stack is large enough, nothing is taken.
	   */
	  public void remove(Inventory inv, Material mat, int amount) {
			for(ItemStack it : inv.getContents()) {
				if (it != null && it.getType() == mat && it.getAmount() >= amount) {
					it.setAmount(it.getAmount() - amount);
					return;
				}
			}

		}


}
