// Stand-in for Bukkit's Listener: an object with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
