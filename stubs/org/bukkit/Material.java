// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit;

public enum Material {
	AIR, VOID_AIR, STONE, OBSIDIAN, BLAZE_ROD, COOKED_BEEF, EGG, END_CRYSTAL, END_ROD, IRON_HOE, SLIME_BALL, SNOWBALL, SPLASH_POTION,
	IRON_BOOTS, DIAMOND_LEGGINGS, DIAMOND_CHESTPLATE, IRON_HELMET
}
