// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
	private ProjectileSource shooter;
	private boolean bounce = true;

	public ProjectileSource getShooter() {
		return shooter;
	}

	public void setShooter(ProjectileSource shooter) {
		this.shooter = shooter;
	}

	public void setBounce(boolean bounce) {
		this.bounce = bounce;
	}
}
