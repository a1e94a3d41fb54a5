// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
