// Stand-in for Bukkit's Player: keeps and prints its messages and effects.
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	public Location location;
	public final List<String> messages = new CopyOnWriteArrayList<>();
	public final List<PotionEffect> effects = new CopyOnWriteArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Prints and records each message instead of sending it to a client.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println("[" + name + "] effect " + effect);
		effects.add(effect);
	}
}
