// Stand-in for the plugin-statistics client: its server can't be reached, so nothing is sent.
package me.dorsato.confuse;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
		Logger.getLogger("Minecraft").info("Metrics: no statistics are sent");
	}
}
