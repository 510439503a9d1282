// Stand-in for the server API (org.bukkit): no real server is here.
// 36 storage slots, then boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory implements Inventory {
	private static final int STORAGE = 36, BOOTS = 36, LEGGINGS = 37, CHESTPLATE = 38, HELMET = 39;
	private final ItemStack[] slots = new ItemStack[40];

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	@Override
	public void setContents(ItemStack[] items) {
		clear();
		System.arraycopy(items, 0, slots, 0, Math.min(items.length, slots.length));
	}

	@Override
	public void addItem(ItemStack item) {
		// Never merges with like stacks and drops the item when storage is full; Bukkit merges and
		// returns what did not fit.
		for (int i = 0; i < STORAGE; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	@Override
	public void clear() {
		Arrays.fill(slots, null);
	}

	public ItemStack getBoots() {
		return slots[BOOTS];
	}

	public void setBoots(ItemStack item) {
		slots[BOOTS] = item;
	}

	public ItemStack getLeggings() {
		return slots[LEGGINGS];
	}

	public void setLeggings(ItemStack item) {
		slots[LEGGINGS] = item;
	}

	public ItemStack getChestplate() {
		return slots[CHESTPLATE];
	}

	public void setChestplate(ItemStack item) {
		slots[CHESTPLATE] = item;
	}

	public ItemStack getHelmet() {
		return slots[HELMET];
	}

	public void setHelmet(ItemStack item) {
		slots[HELMET] = item;
	}
}
