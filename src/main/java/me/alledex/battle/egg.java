/*
 * When an egg lands in the battle world, it makes an explosion of power 0, with no fire and no
 * block breaking, plus large explosion particles. It then flings every entity within 5 blocks of
 * the egg 2 up and 2.5 times its horizontal offset away; for example, an entity 2 blocks east gets
 * an x velocity of 5.
 */
package me.alledex.battle;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

public class egg implements Listener {

	@EventHandler
	  public void onProjectileHit (ProjectileHitEvent e) {
	  Projectile p = e.getEntity();
	  if (!(p instanceof Egg)) {
	    return;
	  }
	  
	  

	  
	  
	  // Eggs thrown in other worlds keep their normal behaviour.
	  if(p.getWorld() != Bukkit.getWorld("epicbattleworld")) return;
	  
	  p.getWorld().createExplosion(p.getLocation(), 0, false, false);
      p.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, p.getLocation(), 5);
      
      for(Entity entity : p.getNearbyEntities(5, 5, 5)) {
			 Vector v = new Vector();
			 v.setY(2);
			 v.setX((entity.getLocation().getX() - p.getLocation().getX())*2.5);
			 v.setZ((entity.getLocation().getZ() - p.getLocation().getZ())*2.5);
			 entity.setVelocity(v);
      }
	  }
}
