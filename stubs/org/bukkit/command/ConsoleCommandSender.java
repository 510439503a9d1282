// Stand-in for the server API (org.bukkit): no real server is here.
// The server console: a sender that is not a player, recording what it is told.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}
}
