/*
 * Starts a last-player-standing battle in a separate world called "epicbattleworld". When the
 * plugin is enabled, it registers the item listeners and creates or loads that world. An
 * operator's /battlestart command checks the one to four player names, then picks a random centre,
 * shrinks the world border around it and drops each named player at their own corner. Before each
 * player is moved, the command saves their experience, level, inventory and (if they are in
 * "world") location, then resets their stats and gives them a fixed kit. The flag, counters and
 * player collection are kept in static fields.
 */
package me.alledex.battle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class and the /battlestart command executor; it also implements Listener, though it
 * has no handler methods of its own.
 */
public class battlestart extends JavaPlugin implements Listener{
	
	 /**
	  * Set in onEnable, so getInstance returns null until the plugin has been enabled.
	  */
	 private static battlestart instance;


	/**
	 * Set to true by each valid /battlestart; nothing in this class sets it back.
	 */
	static boolean battle = false;
	
	/**
	 * These maps are keyed by player name and filled when a battle starts; only a saved location
	 * is removed, for a player who comes from another world.
	 */
	public static HashMap<String, ItemStack[]> oldInvs = new HashMap<>();
	public static HashMap<String, Location> oldLoc = new HashMap<>();
	public static HashMap<String, Float> oldExp = new HashMap<>();
	public static HashMap<String, Integer> oldLvl = new HashMap<>();
	
	/**
	 * Set to the number of players in the battle world after the named players are teleported.
	 */
	static int safeFalls = 0;
	/**
	 * Starts equal to safeFalls; both are overwritten on every pass of the player loop.
	 */
	static int playersLeft = 0;
	
	
	/**
	 * Live list of the battle world's players, taken on the last pass of the player loop.
	 */
	static Collection<?> players;



	/**
	 * Registers one listener instance per item or event type and makes sure the battle world
	 * exists before any command can use it.
	 */
	public void onEnable() {
		instance = this;
		
	    Bukkit.getServer().getPluginManager().registerEvents(new snowball(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new egg(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new blazerod(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new shovel(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new fireball(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new slimeball(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new smokebomb(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new beef(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new crystal(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new playerdeath(), this);
	    
	    
	    
	    
	    // createWorld loads the world if it is already saved and generates it otherwise, so a
	    // restart reuses the same world.
	    WorldCreator wc = new WorldCreator("epicbattleworld");
		wc.type(WorldType.NORMAL);
		wc.generateStructures(true);
		wc.createWorld();
		
		
		


	}	
	  

	
	  /**
	   * Gives the listeners the plugin instance they need when scheduling tasks.
	   */
	  public static battlestart getInstance() {
		    return instance;
		  }
	  
	/**
	 * Returns true on every path, so Bukkit never prints the command's usage text; each failure
	 * sends its own message instead.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String CommandLabel, String[] args) {
	
	if(!(sender instanceof Player)) {
		sender.sendMessage("This Command is only to be used by Players!");
		return true;
	}
		
	Player p = (Player) sender;
	
	if(!(p instanceof Player)) return true;
	
	
	
	// A non-operator gets no reply at all.
	if(!(p.isOp())) return true;	
	
	
	// There are four spawn corners, so at most four names.
	if(args.length == 0 || args.length > 4) {
		// Also shown for an empty argument list.
		p.sendMessage(ChatColor.RED + "/battlestart Player1 Player2 Player3 Player4");
		return true;
	}
	// Every name must be an online player, named once, before anyone is saved or moved.
	HashSet<Player> named = new HashSet<>();
	for(String name : args) {
		Player player = Bukkit.getPlayer(name);
		if(player == null) {
			p.sendMessage(ChatColor.RED + name + " is not online!");
			return true;
		}
		// HashSet.add returns false when the same Player is already in the set, which also catches
		// two different strings that resolve to the same online player.
		if(!named.add(player)) {
			p.sendMessage(ChatColor.RED + name + " is named twice!");
			return true;
		}
	}
	// Only reached after every check has passed; any other command name falls through to the
	// return true at the end.
	if(cmd.getName().equalsIgnoreCase("battlestart")) {
		
		battle = true;
		
		Random rndz = new Random();

		// nextInt(10000000) returns 0 to 9999999, so the centre coordinate falls in -5000000 to
		// 4999999.
		int locz = rndz.nextInt(10000000)-5000000;	
		
		Random rndx = new Random();

		int locx = rndx.nextInt(10000000)-5000000;
	
	
		// One spawn point per name; the usage check above allows at most four.
		Location[] locs = new Location[args.length];
	
		
		
		
		// Corner order by argument position: first name at (+99, +99) from the centre, second at
		// (-99, -99), third at (+99, -99), fourth at (-99, +99). For example, with locx 1000 and
		// locz -2000, the first player lands at (1099, 300, -1901).
		for(int i = 0; i < locs.length; i++) {
			if(i == 0) {
				locs[i] = new Location(Bukkit.getServer().getWorld("epicbattleworld"), locx+99, 300, locz+99);
			}
			if(i == 1) {
				locs[i] = new Location(Bukkit.getServer().getWorld("epicbattleworld"), locx-99, 300, locz-99);
			}
			if(i == 2) {
				locs[i] = new Location(Bukkit.getServer().getWorld("epicbattleworld"), locx+99, 300, locz-99);
			}
			if(i == 3) {
				locs[i] = new Location(Bukkit.getServer().getWorld("epicbattleworld"), locx-99, 300, locz+99);
			}
		}
	
		
		
		// A 200-wide border centred on (locx, locz) reaches 100 blocks each way, so each spawn
		// corner at 99 is one block inside it.
		Bukkit.getWorld("epicbattleworld").getWorldBorder().setSize(200);
		Bukkit.getWorld("epicbattleworld").getWorldBorder().setCenter(locx, locz);
		
		
		// Index i pairs each name with the spawn built for the same position in locs.
		for(int i = 0; i < args.length; i++) {
			
			
			// Only a location in the world named "world" is kept; anyone coming from elsewhere has
			// their previous entry dropped.
			if(Bukkit.getPlayer(args[i]).getWorld() == Bukkit.getWorld("world")) {
			oldLoc.put(Bukkit.getPlayer(args[i]).getName(), Bukkit.getPlayer(args[i]).getLocation());
			}else {
				oldLoc.remove(Bukkit.getPlayer(args[i]).getName());
			}
			oldExp.put(Bukkit.getPlayer(args[i]).getName(), Bukkit.getPlayer(args[i]).getExp());
			oldLvl.put(Bukkit.getPlayer(args[i]).getName(), Bukkit.getPlayer(args[i]).getLevel());
			oldInvs.put(Bukkit.getPlayer(args[i]).getName(), Bukkit.getPlayer(args[i]).getInventory().getContents());
			
						
			// Saving comes before the teleport, so oldLoc records where the player stood, not the
			// spawn.
			Bukkit.getPlayer(args[i]).teleport(locs[i]);
			
			Bukkit.getPlayer(args[i]).sendTitle(ChatColor.AQUA + "The Battle starts...", "");
			Bukkit.getPlayer(args[i]).playSound(Bukkit.getPlayer(args[i]).getLocation(), Sound.BLOCK_ANVIL_PLACE, 10, 1);

			
			// These three lines run on every pass, so only the values from the last pass remain;
			// they count everyone then in the battle world, named or not.
			safeFalls = Bukkit.getServer().getWorld("epicbattleworld").getPlayers().size();
			playersLeft = Bukkit.getServer().getWorld("epicbattleworld").getPlayers().size();
			players = Bukkit.getServer().getWorld("epicbattleworld").getPlayers();

			Bukkit.getPlayer(args[i]).setFoodLevel(20);
			Bukkit.getPlayer(args[i]).setHealth(20);
			
			Bukkit.getPlayer(args[i]).setLevel(0);
			Bukkit.getPlayer(args[i]).setExp(0);
			
			Bukkit.getPlayer(args[i]).setGameMode(GameMode.SURVIVAL);
			
		// The inventory is cleared only after its contents were stored in oldInvs above.
		PlayerInventory pi = Bukkit.getPlayer(args[i]).getInventory();
		pi.clear();
		
		// One lore list is reused for every item: it always holds a blank first line, each item
		// adds its own lines before setLore, and they are removed again so the next item starts
		// with just the blank line.
		ArrayList<String> lore = new ArrayList<>();
		
		
		
		lore.add("");
		
		ItemStack snowball = new ItemStack(Material.SNOWBALL, 10);
		ItemMeta snowballm = snowball.getItemMeta();
		snowballm.setDisplayName(ChatColor.DARK_GRAY + "BOMB");
		lore.add(ChatColor.AQUA + "It just goes Boooom!");
		snowballm.setLore(lore);
		lore.remove(ChatColor.AQUA + "It just goes Boooom!");
		snowball.setItemMeta(snowballm);
		
		ItemStack egg = new ItemStack(Material.EGG, 10);
		ItemMeta eggm = egg.getItemMeta();
		eggm.setDisplayName(ChatColor.YELLOW + "Yeet");
		lore.add(ChatColor.AQUA + "Yeets everything away!");
		eggm.setLore(lore);
		lore.remove(ChatColor.AQUA + "Yeets everything away!");
		egg.setItemMeta(eggm);
		
		ItemStack blazerod = new ItemStack(Material.BLAZE_ROD, 5);
		ItemMeta blazerodm = blazerod.getItemMeta();
		blazerodm.setDisplayName(ChatColor.GOLD + "Build");
		lore.add(ChatColor.AQUA + "<LEFT CLICK> Builds straight.");
		lore.add(ChatColor.AQUA + "<RIGHT CLICK> Builds a wall.");
		lore.add(ChatColor.RED + "This cancels falldamage!");
		blazerodm.setLore(lore);
		lore.remove(ChatColor.AQUA + "<LEFT CLICK> Builds straight.");
		lore.remove(ChatColor.AQUA + "<RIGHT CLICK> Builds a wall.");
		lore.remove(ChatColor.RED + "This cancels falldamage!");
		blazerod.setItemMeta(blazerodm);
		
		ItemStack slimeball = new ItemStack(Material.SLIME_BALL, 7);
		ItemMeta slimeballm = slimeball.getItemMeta();
		slimeballm.setDisplayName(ChatColor.GREEN + "Jump");
		lore.add(ChatColor.AQUA + "<RIGHT CLICK> Lets you jump in the air.");
		lore.add(ChatColor.RED + "You will not take falldamage!");
		slimeballm.setLore(lore);
		lore.remove(ChatColor.AQUA + "<RIGHT CLICK> Lets you jump in the air.");
		lore.remove(ChatColor.RED + "You will not take falldamage!");
		slimeball.setItemMeta(slimeballm);
		
		
		ItemStack hoe = new ItemStack(Material.IRON_HOE, 1);
		ItemMeta hoem = hoe.getItemMeta();
		hoem.setDisplayName(ChatColor.GRAY + "M4");
		// The third argument lets the level go past the enchantment's normal maximum.
		hoem.addEnchant(Enchantment.DURABILITY, 3000, true);
		lore.add(ChatColor.AQUA + "Shoot with <LEFT CLICK>");
		hoem.setLore(lore);
		lore.remove(ChatColor.AQUA + "Shoot with <LEFT CLICK>");
		hoe.setItemMeta(hoem);
		
		ItemStack beef = new ItemStack(Material.COOKED_BEEF, 10);
		ItemMeta beefm = beef.getItemMeta();
		beefm.setDisplayName("Yummy");
		lore.add(ChatColor.AQUA + "Fasteat with <RIGHT CLICK>");
		beefm.setLore(lore);
		lore.remove(ChatColor.AQUA + "Fasteat with <RIGHT CLICK>");
		beef.setItemMeta(beefm);	
		
		ItemStack potion = new ItemStack(Material.SPLASH_POTION, 2);
		ItemMeta potionm = potion.getItemMeta();
		potionm.setDisplayName(ChatColor.LIGHT_PURPLE + "SmokeBomb");
		lore.add(ChatColor.AQUA + "Just spawnes some smoke.");
		potionm.setLore(lore);
		lore.remove(ChatColor.AQUA + "Just spawnes some smoke.");
		potion.setItemMeta(potionm);	
		
		ItemStack dildo = new ItemStack(Material.END_ROD, 1);
		ItemMeta dildom = dildo.getItemMeta();
		// Each ChatColor.RESET stops the MAGIC formatting from running on into the next part of
		// the name.
		dildom.setDisplayName("" + ChatColor.RESET + ChatColor.MAGIC + "333" + ChatColor.RESET + ChatColor.DARK_RED + "Oarschborer" + ChatColor.RESET + ChatColor.MAGIC + "333");
		dildom.addEnchant(Enchantment.DAMAGE_ALL, 3000, true);
		lore.add(ChatColor.AQUA + "Just 1 hits!");
		dildom.setLore(lore);
		lore.remove(ChatColor.AQUA + "Just 1 hits!");
		dildo.setItemMeta(dildom);	
		
		ItemStack crystal = new ItemStack(Material.END_CRYSTAL, 1);
		ItemMeta crystalm = crystal.getItemMeta();
		crystalm.setDisplayName("" + ChatColor.BOLD + ChatColor.DARK_BLUE + "Kam\u00e9 Ham\u00e9 " + "HAAAAA");
		lore.add(ChatColor.AQUA + "Channels and then creates a MASSIVE explosion!");
		crystalm.setLore(lore);
		lore.remove(ChatColor.AQUA + "Channels and then creates a MASSIVE explosion!");
		crystal.setItemMeta(crystalm);	
		
	
		
		
		
		
		ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
		ItemMeta bootsm = boots.getItemMeta();
		bootsm.addEnchant(Enchantment.DURABILITY, 3000, true);
		boots.setItemMeta(bootsm);
		ItemStack leggins = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
		ItemMeta legginsm = leggins.getItemMeta();
		legginsm.addEnchant(Enchantment.DURABILITY, 3000, true);
		legginsm.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 2, true);
		leggins.setItemMeta(legginsm);
		ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemMeta chestplatem = chestplate.getItemMeta();
		chestplatem.addEnchant(Enchantment.DURABILITY, 3000, true);
		chestplatem.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 2, true);
		chestplate.setItemMeta(chestplatem);
		ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
		ItemMeta helmetm = helmet.getItemMeta();
		helmetm.addEnchant(Enchantment.DURABILITY, 3000, true);			
		helmet.setItemMeta(helmetm);
		
		// Armour goes straight into its slots, so it does not use any of the slots that addItem
		// fills.
		pi.setBoots(boots);
		pi.setLeggings(leggins);
		pi.setChestplate(chestplate);
		pi.setHelmet(helmet);
		
		// After the clear, addItem puts these nine stacks into the first empty slots in this
		// order.
		pi.addItem(dildo);
		pi.addItem(blazerod);
		pi.addItem(slimeball);
		pi.addItem(snowball);
		pi.addItem(crystal);
		pi.addItem(egg);
		pi.addItem(potion);
		pi.addItem(beef);
		pi.addItem(hoe);
    }
    
	
	
	// Reached only when the command name is "battlestart", after all players have been set up.
	return true;
	}
	return true;




}
}
