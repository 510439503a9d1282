/*
 * When a potion thrown by a player splashes in "epicbattleworld", huge explosion particles appear
 * at four points around it every 10 ticks, and they stop 140 ticks (7 seconds) later. Each
 * repeating task id is appended to the smoking list in splash order. Each delayed stop task
 * cancels the id at the head of the list. Every splash uses the same 140-tick delay, so the head
 * is the task started by that same splash.
 */
package me.alledex.battle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.scheduler.BukkitScheduler;

public class smokebomb implements Listener{
    
    int taskID;
    /**
     * Holds the ids of running particle tasks, oldest first.
     */
    ArrayList<Integer> smoking = new ArrayList<>();
    
    @EventHandler
    public void onPotionSplash(PotionSplashEvent e) {
        final ThrownPotion potion = e.getPotion();
        // Splashes from potions with no player shooter are ignored.
        if (!(potion.getShooter() instanceof Player))
            return;
          if(potion.getWorld() == Bukkit.getWorld("epicbattleworld")) {
            final BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
            // The four points are 2 blocks away on ±X and ±Z and 2 blocks up. A splash at
            // (10,64,10) gives (12,66,10), (8,66,10), (10,66,12) and (10,66,8).
            final Location loc = new Location(Bukkit.getWorld("epicbattleworld"), potion.getLocation().getX() + 2, potion.getLocation().getY() + 2, potion.getLocation().getZ());
            final Location loc1 = new Location(Bukkit.getWorld("epicbattleworld"), potion.getLocation().getX() - 2, potion.getLocation().getY() + 2, potion.getLocation().getZ());
            final Location loc2 = new Location(Bukkit.getWorld("epicbattleworld"), potion.getLocation().getX(), potion.getLocation().getY() + 2, potion.getLocation().getZ() + 2);
            final Location loc3 = new Location(Bukkit.getWorld("epicbattleworld"), potion.getLocation().getX(), potion.getLocation().getY() + 2, potion.getLocation().getZ() - 2);
            // With a delay of 0 and a period of 10 ticks, the first burst comes at once and then
            // twice a second, 5 particles at each point.
            this.taskID = scheduler.scheduleSyncRepeatingTask(battlestart.getInstance(), new Runnable() 
                {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {
                   
                    potion.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 5);
                    potion.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc1, 5);
                    potion.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc2, 5);
                    potion.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc3, 5);
                    
                }
            }, 0L, 10L);
            // The taskID field is overwritten on every splash, so this list is the only record of
            // tasks still running.
            smoking.add(this.taskID);
            // Stop the oldest smoke effect after 7 seconds
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable()
            {
            public void run()
            {
                    
            // remove(0) takes the oldest id out of the queue and returns it, and it is passed
            // straight to cancelTask.
            scheduler.cancelTask(smoking.remove(0));
                        
             }
              
            }, 140L);
        }
    }
}
