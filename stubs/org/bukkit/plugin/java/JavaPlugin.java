// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** A plug-in's main class; the server creates it from plugin.yml and enables it. */
public abstract class JavaPlugin {
	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
