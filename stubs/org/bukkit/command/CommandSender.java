// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
