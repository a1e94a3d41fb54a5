// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	long nextTick, period;

	public void runTaskLater(Plugin plugin, long delay) {
		// Plugin argument ignored.
		Bukkit.getScheduler().schedule(this, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().schedule(this, delay, period);
	}
}
