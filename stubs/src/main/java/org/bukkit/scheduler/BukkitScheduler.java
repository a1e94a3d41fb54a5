// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long currentTick;

	/** A period of 0 runs the task once. */
	void schedule(BukkitRunnable task, long delay, long period) {
		task.nextTick = currentTick + Math.max(delay, 1);
		task.period = period;
		// Rescheduling adds a duplicate here; Bukkit throws.
		tasks.add(task);
	}

	/** Advances the server by one tick and runs the tasks that are due. */
	public void tick() {
		currentTick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.nextTick == currentTick) {
				if (task.period > 0) {
					task.nextTick += task.period;
				} else {
					tasks.remove(task);
				}
				task.run();
			}
		}
	}
}
