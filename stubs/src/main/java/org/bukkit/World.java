// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<Location, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
	}

	/**
	 * Only prints a line, unlike Bukkit, which spawns an item entity and returns it.
	 */
	public void dropItem(Location loc, ItemStack item) {
		System.out.println("dropped " + item.getType() + " x" + item.getAmount() + " at " + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ());
	}
}
