/*
 * Handles deaths and respawns in the "epicbattleworld" world, using battle state kept in static
 * fields of battlestart. While battlestart.battle is true, a death turns the player into a
 * spectator and lowers playersLeft. When one or fewer players remain, survival-mode players are
 * announced as winners and the battle flag is cleared. Ten seconds later a task resets everyone in
 * that world and restores them from oldInvs, oldLoc, oldExp and oldLvl, which are keyed by player
 * name. Respawns in that world are placed on top of the highest solid block at the world border
 * centre.
 */
package me.alledex.battle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitScheduler;

public class playerdeath implements Listener{

  @EventHandler
  public void onPlayerDeath(final PlayerDeathEvent event) {
      final Player p = event.getEntity();
    if(battlestart.battle == true && p.getWorld() == Bukkit.getWorld("epicbattleworld")) {  
      p.sendTitle(ChatColor.RED + "You Lost!", "");
      // Spectator mode marks the player as out, and the winner search below treats anyone still in
      // survival mode as a survivor.
      p.setGameMode(GameMode.SPECTATOR);
          battlestart.playersLeft --;
              
                             
          // With 4 players the third death brings playersLeft to 1 and ends the round; using <=
          // also ends it if the count reaches 0 or below.
          if (battlestart.playersLeft <= 1) {
          for(Player player : Bukkit.getServer().getWorld("epicbattleworld").getPlayers()){
            if(player.getGameMode() == GameMode.SURVIVAL){
              // This inner loop runs once for each survival-mode player found, so every player in
              // the world gets one winner title per survivor.
              for(Player arenaPlayer : Bukkit.getServer().getWorld("epicbattleworld").getPlayers()){
                arenaPlayer.sendTitle(ChatColor.GREEN + "Winner:", "" + ChatColor.BOLD + "" + ChatColor.GOLD + player.getName());
              }
            }
          }
          // Because the flag is cleared here, deaths during the 10-second wait are not counted.
          battlestart.battle = false;
        
            for(Player arenaPlayer : Bukkit.getServer().getWorld("epicbattleworld").getPlayers()){
              arenaPlayer.sendMessage("" + ChatColor.YELLOW + ChatColor.BOLD + "EpicBattleGame: " + ChatColor.RED + "Wait for 10 Seconds!!!");
            }
        
             
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
      // After 10 seconds, reset everyone in the battle world and restore their saved state
      scheduler.scheduleSyncDelayedTask(battlestart.getInstance(), new Runnable(){
        public void run(){
          
          for(Player p : Bukkit.getServer().getWorld("epicbattleworld").getPlayers()) {
            p.setGameMode(GameMode.SURVIVAL);
            p.setHealth(20.0);
            p.setFoodLevel(20);
            p.setTotalExperience(0);
            // Players with no saved inventory still get survival mode, full health and food, and
            // zero experience, but stay where they are.
            if(battlestart.oldInvs.containsKey(p.getName())){
              // Without a saved location the player goes to the spawn of "world" with an empty
              // inventory and no experience, and the other saved maps are not used.
              if(battlestart.oldLoc.get(p.getName()) == null){
                p.teleport(Bukkit.getWorld("world").getSpawnLocation()); 
                p.getInventory().clear();
                p.setExp(0F);
                p.setLevel(0);
              } else {  
            p.teleport(battlestart.oldLoc.get(p.getName())); 
            p.getInventory().clear();
            p.getInventory().setContents(battlestart.oldInvs.get(p.getName()));
            // oldExp and oldLvl are unboxed here, so each needs an entry for every name that has a
            // saved inventory and location.
            p.setExp(battlestart.oldExp.get(p.getName()));
            p.setLevel(battlestart.oldLvl.get(p.getName()));
              }
            }
          }
        }
      }, 200L);
       return;  
      }
    }
  }
        
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent e){
        Player p = e.getPlayer();
        // If every block from 350 down to 1 is air or void air, heighty stays 0.
        int heighty = 0;
        // Find the highest non-air block at the world border center; the player stands on top of it
        for(int i = 350; i > 0; i--){
            Location loc = new Location(Bukkit.getServer().getWorld("epicbattleworld"), Bukkit.getServer().getWorld("epicbattleworld").getWorldBorder().getCenter().getX()  , i, Bukkit.getServer().getWorld("epicbattleworld").getWorldBorder().getCenter().getZ() );
            if((loc.getBlock().getType() == Material.VOID_AIR) || (loc.getBlock().getType() == Material.AIR)){
            } else {
                // The player is placed one block above the first solid block, so a top block at 64
                // gives a height of 65.
                heighty = i + 1;
                break;
            }
        }
        // The column scan runs on every respawn, but the respawn location only changes for players
        // who are in the arena world.
        if(p.getWorld() == Bukkit.getWorld("epicbattleworld")){
            e.setRespawnLocation(new Location(Bukkit.getServer().getWorld("epicbattleworld"), Bukkit.getServer().getWorld("epicbattleworld").getWorldBorder().getCenter().getX()  , heighty, Bukkit.getServer().getWorld("epicbattleworld").getWorldBorder().getCenter().getZ() ));
        }
    }

}
