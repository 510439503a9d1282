// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.projectiles;

/** What can shoot a projectile. */
public interface ProjectileSource {
}
