// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public Block getRelative(BlockFace face) {
		return location.getWorld().getBlockAt(location.getBlockX() + face.getModX(), location.getBlockY() + face.getModY(), location.getBlockZ() + face.getModZ());
	}
}
