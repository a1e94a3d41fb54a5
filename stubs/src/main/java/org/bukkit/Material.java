// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, IRON_BLOCK, WOOD, DIAMOND_BLOCK, STAINED_GLASS_PANE, CHEST, INK_SACK, NAME_TAG;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
