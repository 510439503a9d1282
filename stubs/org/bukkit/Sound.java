// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_PLACE, BLOCK_CROP_BREAK, BLOCK_DISPENSER_FAIL, BLOCK_DISPENSER_LAUNCH, BLOCK_NOTE_BLOCK_BASS, ENTITY_GENERIC_EAT
}
