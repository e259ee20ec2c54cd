// Stand-in for Bukkit's Command: one in plugin.yml.
package org.bukkit.command;

public class Command {
}
