// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, DAMAGE_ALL, PROTECTION_EXPLOSIONS
}
