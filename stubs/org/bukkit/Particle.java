// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit;

public enum Particle {
	EXPLOSION_LARGE, EXPLOSION_HUGE, DRIP_LAVA, ENCHANTMENT_TABLE, SOUL_FIRE_FLAME
}
