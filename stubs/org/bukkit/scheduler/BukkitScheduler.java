// Stand-in for Bukkit's BukkitScheduler: runs tasks on its one thread, ticks (50 ms) later.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}
}
