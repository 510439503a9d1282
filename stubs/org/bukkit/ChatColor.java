// Stand-in for the server API (org.bukkit): no real server is here. Prints as the game's colour codes.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), DARK_RED('4'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'),
	YELLOW('e'), MAGIC('k'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
