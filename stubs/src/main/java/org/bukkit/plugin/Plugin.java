// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	void onEnable();

	void onDisable();
}
