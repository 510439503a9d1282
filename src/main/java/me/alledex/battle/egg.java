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

/**
 * An egg hitting anything in the arena throws nearby entities up and away from the impact.
 */
public class egg implements Listener {

	@EventHandler
	  public void onProjectileHit (ProjectileHitEvent e) {
	  Projectile p = e.getEntity();
	  if (!(p instanceof Egg)) {
	    return;
	  }
	  
	  

	  
	  
	  Egg s = (Egg)p;

	  if(s.getWorld() != Bukkit.getWorld("epicbattleworld")) return;
	  
	  // Power 0 gives the explosion sound and visual with no damage or block breaking.
	  s.getWorld().createExplosion(s.getLocation(), (float) 0, false, false);
      s.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, s.getLocation(), 5);
      
      for(Entity en : (s.getNearbyEntities(5, 5, 5))) {
		if(en instanceof Entity) {
			Entity entity = (Entity) en;
			 Vector v = new Vector();
			 v.setY(2);
			 // Horizontal push is 2.5 times the offset from the egg, so an entity 4 blocks away is
			 // thrown at 10 while the upward speed is always 2.
			 v.setX(((entity.getLocation().getX() - s.getLocation().getX()))*2.5);
			 v.setZ(((entity.getLocation().getZ() - s.getLocation().getZ()))*2.5);
			 entity.setVelocity(v);
			}
      }
	  }
}
