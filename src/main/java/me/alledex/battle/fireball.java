/*
 * When a Fireball projectile hits something in the battle world, it creates an explosion of power
 * 1 that breaks blocks but starts no fire.
 */
package me.alledex.battle;

import org.bukkit.Bukkit;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class fireball implements Listener{
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		Projectile p = e.getEntity();
		// The world is checked before the type, so hits elsewhere are ignored for every
		// projectile.
		if(p.getWorld() != Bukkit.getServer().getWorld("epicbattleworld")) return;
		
			if(!(p instanceof Fireball)) {
				return;
			}
		
			p.getWorld().createExplosion(p.getLocation(), 1, false, true);
	
	

		}

}
