// Stand-in for the plugin-statistics client: sends nothing.
package me.dorsato.confuse;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
