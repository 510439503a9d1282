// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.inventory;

public interface Inventory {
	/** A new array holding the same stacks. */
	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	/** Puts the stack into the first free storage slot. */
	void addItem(ItemStack item);

	void clear();
}
