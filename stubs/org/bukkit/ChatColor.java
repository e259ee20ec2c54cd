// Stand-in for Bukkit's ChatColor: the colour codes put into messages.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), DARK_RED('4'), BLUE('9'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
