package me.alledex.battle;

import org.bukkit.Bukkit;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Makes the "BOMB" snowballs that land in the arena explode with power 2.
 */
public class snowball implements Listener{
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		// Any snowball landing in "epicbattleworld" explodes, whoever threw it and whatever its
		// item was called.
		Projectile p = e.getEntity();
		// Power 2, without fire; the true flag lets the explosion break blocks.
		if(p instanceof Snowball && p.getWorld() == Bukkit.getServer().getWorld("epicbattleworld")) {
			p.getWorld().createExplosion(p.getLocation(), 2, false, true);
		}
	}

}
