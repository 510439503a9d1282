// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit;

public enum WorldType {
	NORMAL
}
