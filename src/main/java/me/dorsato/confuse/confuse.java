/*
 * Provides the /confuse command. A player can show help, list potion effect names, print the
 * Blocks and Death config values, reload the config, or give an effect to themselves or to another
 * online player for a number of seconds. onCommand parses the arguments and converts seconds to
 * ticks. It passes the effect name to PotionCheck, which validates it against a lowercase list
 * before confusestart applies it and reports back. onEnable writes default config values and
 * registers the listener, which reads the same config on each event.
 */
package me.dorsato.confuse;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class confuse
		extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * The listener is built with this instance when the field is initialised, but it receives
	 * events only after onEnable registers it.
	 */
	public final confuseListener bl = new confuseListener(this);
	public static confuse plugin;

	public void onDisable() {
		PluginDescriptionFile pdfFile = getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled!");
	}

	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		// Copying defaults and then saving writes any missing default keys into config.yml, so the
		// Blocks and Death keys read later are present.
		getConfig().options().copyDefaults(true);
		saveConfig();
		pm.registerEvents(this.bl, this);
		// A failure to start metrics is swallowed, so enabling still finishes.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Non-player senders are refused because every branch below messages or targets a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.BLUE + "Only players can use /confuse!");
			return true;
		}
		Player player = (Player) sender;
		try {
			if (commandLabel.equalsIgnoreCase("confuse")) {
				// With no arguments the help is shown, then the args[0] check below throws and the
				// outer catch ends the command without a further message.
				if ((args.length == 0) || (args[0].equals("help"))
						|| (args[0].equalsIgnoreCase("?"))) {
					player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
					player.sendMessage(ChatColor.BLUE + "/confuse [player] [potioneffect] [duration]");
					player.sendMessage(ChatColor.BLUE +  "/confuse me [potioneffect] [duration]");
					player.sendMessage(ChatColor.BLUE +  "/confuse list");
					player.sendMessage(ChatColor.BLUE +  "/confuse reload");
					player.sendMessage(ChatColor.BLUE +  "/confuse info");
				}

				// Subcommands are independent ifs, so after list, info or reload control still
				// reaches the args[2] check.
				if (args[0].equalsIgnoreCase("list")) {
					player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
					player.sendMessage(ChatColor.BLUE + "Available potioneffects:");
					player.sendMessage(ChatColor.GOLD + "blindness / confusion / damage_resistance / fast_digging / fire_resistance / harm / heal / hunger / increase_damage / invisibility / jump / night_vision / poison / regeneration / slow / slow_digging / speed / water_breathing / weakness / wither");
				}
				if (args[0].equalsIgnoreCase("info")) {
					// Values are read from the config on each call, so output after a reload shows
					// the reloaded file.
					int BlockID = getConfig().getInt("Blocks.BlockID");
					int BlockDuration = getConfig().getInt("Blocks.Duration");
					String BlockEnabled = getConfig().getString("Blocks.Enabled");
					String BlockEffect = getConfig().getString("Blocks.Effect");
					String DeathEnabled = getConfig().getString("Death.Enabled");
					int DeathDuration = getConfig().getInt("Death.Duration");
					String DeathEffect = getConfig().getString("Death.Effect");
					
					player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
					player.sendMessage(ChatColor.BLUE + "Config.yml variables, use '/confuse reload' to reload");
					player.sendMessage(ChatColor.GOLD + "Blocks enabled: " + ChatColor.RED + BlockEnabled + "."); 
					player.sendMessage(ChatColor.GOLD + "Block-ID: " + ChatColor.RED + BlockID + "."); 
					player.sendMessage(ChatColor.GOLD + "Blocks Effect: " + ChatColor.RED + BlockEffect + "."); 
					player.sendMessage(ChatColor.GOLD + "Blocks Duration: " + ChatColor.RED + BlockDuration + " secounds.");
					player.sendMessage(""); 
					player.sendMessage(ChatColor.GOLD + "Death enabled: " + ChatColor.RED + DeathEnabled + "."); 
					player.sendMessage(ChatColor.GOLD + "Death Effect: " + ChatColor.RED + DeathEffect + "."); 
					player.sendMessage(ChatColor.GOLD + "Death Duration: " + ChatColor.RED + DeathDuration + " secounds."); 
				}

				if (args[0].equalsIgnoreCase("reload")) {
					player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
					Bukkit.getServer().getPluginManager().getPlugin("Confuse").reloadConfig();
					player.sendMessage(ChatColor.BLUE + "Reloaded."); 
				}
				// Indexing args[2] throws when fewer than three arguments were given, so list,
				// info, reload and short effect commands end here through the outer catch. With
				// three or more arguments the element is never null.
				if (args[2] != null) {
					if (args[0].equalsIgnoreCase("me")) {
						String effect = args[1];
						String time = args[2];
						int timei = Integer.parseInt(time);
						// Seconds become server ticks at 20 per second, so '/confuse me speed 5'
						// gives 100 ticks. A non-numeric duration throws NumberFormatException,
						// which is swallowed below.
						int realtime = timei * 20;
						PotionCheck(realtime, effect, player, player);
					} else {
						try {
							// getPlayer returns null for a name that is not online, so getName
							// throws the NullPointerException handled below as an offline player.
							String target = Bukkit.getServer().getPlayer(args[0]).getName();
							Player targetp = Bukkit.getServer().getPlayer(target);
							String effect = args[1];
							String time = args[2];
							int timei = Integer.parseInt(time);
							int realtime = timei * 20;
							PotionCheck(realtime, effect, targetp, player);
						} catch (NullPointerException ex) {
							player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
							player.sendMessage(ChatColor.BLUE + "The player is not online!");
						}
					}
				}
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException ex) {
		}
		// Returning true in every path stops Bukkit from printing the command's usage text.
		return true;
	}

	/**
	 * Applies the named effect to target for duration ticks at amplifier 1, which is level II, and
	 * then tells sender the name and length. Names match ignoring case, with one if per type. An
	 * unmatched name applies nothing but still sends the message.
	 */
	public void confusestart(int duration, String effect, Player target,
			Player sender) {
		if ("BLINDNESS".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, duration,1));
		if ("CONFUSION".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, duration,1));
		if ("DAMAGE_RESISTANCE".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, duration,1));
		if ("FAST_DIGGING".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration,1));
		if ("FIRE_RESISTANCE".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, duration,1));
		if ("HARM".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.HARM, duration,1));
		if ("HEAL".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, duration,1));
		if ("HUNGER".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, duration,1));
		if ("INCREASE_DAMAGE".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration,1));
		if ("INVISIBILITY".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, duration,1));
		if ("JUMP".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration,1));
		if ("NIGHT_VISION".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration,1));
		if ("POISON".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, duration,1));
		if ("REGENERATION".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, duration,1));
		if ("SLOW".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, duration,1));
		if ("SLOW_DIGGING".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, duration,1));
		if ("SPEED".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, duration,1));
		if ("WATER_BREATHING".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration,1));
		if ("WEAKNESS".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, duration,1));
		if ("WITHER".equalsIgnoreCase(effect))
			target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, duration,1));
		// Integer division turns ticks back into whole seconds, so 100 ticks gives 5 and 30 ticks
		// gives 1.
		sender.sendMessage(ChatColor.GOLD + target.getName() + " has been " + effect + " 'ed for "+(duration/20)+" seconds.");
	}

	/**
	 * Matches effect with case-sensitive equals against lowercase names. 'speed' passes and goes
	 * on to confusestart, while 'Speed' is reported as unknown.
	 */
	public void PotionCheck(int realtime, String effect, Player targetp,
			Player player) {
		// This list has to match the branches in confusestart and the names printed by the list
		// subcommand.
		String[] effects = { "blindness", "confusion", "damage_resistance",
				"fast_digging", "fire_resistance", "harm", "heal", "hunger",
				"increase_damage", "invisibility", "jump", "night_vision",
				"poison", "regeneration", "slow", "slow_digging", "speed",
				"water_breathing", "weakness", "wither" };
		// The error is sent only when the last index is reached without a match, because a match
		// breaks out of the loop first.
		for (int i = 0; i != effects.length; i++) {
			if (effects[i].equals(effect)) {
				confusestart(realtime, effect, targetp, player);
				break;
			} else if (i + 1 == effects.length) {
				player.sendMessage(ChatColor.GOLD + "------" + ChatColor.DARK_RED + " Confuse by plugindev " + ChatColor.GOLD + "------");
				player.sendMessage(ChatColor.BLUE + "Unknow effect!");
			}
		}
	}
}
