// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().unregisterAll(listener);
	}
}
