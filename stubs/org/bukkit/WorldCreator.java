// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	/**
	 * The type is ignored here, unlike Bukkit, which keeps it.
	 */
	public WorldCreator type(WorldType type) {
		return this;
	}

	public WorldCreator generateStructures(boolean generate) {
		return this;
	}

	/** Creates the named world, or gives the one already loaded. */
	public World createWorld() {
		return Bukkit.getServer().createWorld(this);
	}
}
