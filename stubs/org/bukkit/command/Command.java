// Stand-in for Bukkit's Command: a command that a plugin declares in plugin.yml.
package org.bukkit.command;

public class Command {
}
