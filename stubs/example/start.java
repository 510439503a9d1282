// Example start for the stand-in server (no real server is here): plays the server's part only.
// Loads the plug-in from plugin.yml, joins the named players into "world" (the first one an
// operator), runs /battlestart as the first player and prints where each one is and what they hold.
package example;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class start {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin();
		for (String name : args) {
			server.join(name);
		}
		Player first = server.getPlayer(args[0]);
		first.setOp(true);
		server.dispatchCommand(first, "battlestart " + String.join(" ", args));
		for (String name : args) {
			Player player = server.getPlayer(name);
			System.out.println(name + " in " + player.getLocation());
			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null) {
					System.out.println("  " + item.getAmount() + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
				}
			}
		}
	}
}
