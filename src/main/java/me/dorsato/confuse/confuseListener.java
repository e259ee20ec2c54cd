/*
 * Applies configured potion effects. On each player move, if Blocks.Enabled is the string "true"
 * and the block under the player matches Blocks.BlockID, it adds Blocks.Effect for Blocks.Duration
 * seconds. On respawn it schedules the Death effect. The config is read on every event, so
 * reloaded values take effect.
 */
package me.dorsato.confuse;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class confuseListener
		implements Listener {
	confuse plugin;

	public confuseListener(confuse instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		if ("true".equals(plugin.getConfig().getString("Blocks.Enabled"))) {
			Player player = event.getPlayer();
			// Going DOWN takes the block the player stands on, not the block at foot level.
			Block block = player.getLocation().getBlock()
					.getRelative(BlockFace.DOWN);
			int BlockID = plugin.getConfig().getInt("Blocks.BlockID");
			// Config seconds times 20 gives ticks. The effect is added again on every move while
			// the player stands on the block.
			int Duration = plugin.getConfig().getInt("Blocks.Duration")*20;
			String Effect = plugin.getConfig().getString("Blocks.Effect");
			
			if (block.getType() == Material.getMaterial(BlockID)) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(Effect), Duration, 1));
				}
		}
	}

	@EventHandler
	public void onRespawn(final PlayerRespawnEvent event){
		// Applies the death effect once, a second after respawning; check blocks repeats
		Runnable action = new Runnable() {
			int check = 0;
            public void run() {
                if ("true".equals(plugin.getConfig().getString("Death.Enabled")) && check != 1) {
                	Player player = event.getPlayer();
        			int Duration = plugin.getConfig().getInt("Death.Duration")*20;
        			String Effect = plugin.getConfig().getString("Death.Effect");
        			player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(Effect), Duration, 1));
				check = 1;
				}
            	}
        };
        // A delay of 20 ticks is one second at the normal tick rate.
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, action, 20);
	}

}
