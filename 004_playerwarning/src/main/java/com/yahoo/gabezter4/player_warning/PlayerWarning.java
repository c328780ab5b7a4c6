/*
 * A Bukkit plugin that answers five chat commands to show info and help, and to list, add and
 * remove player warnings. Warnings live in the plugin's config as a string list keyed by the
 * player name given in the command. A warn appends a reason to that list, an unwarn removes one,
 * and both then save the config to disk. A check prints the list as stored.
 */
package com.yahoo.gabezter4.player_warning;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerWarning extends JavaPlugin {

	@Override
	public void onEnable() {
		File Warning = new File(this.getDataFolder() + File.separator
				+ "warning.yml");
		if (!Warning.exists()) {
			this.getLogger().info("Creating the warning.yml file...");
			// Copying defaults before saving writes the default config values to disk when the
			// file is first created.
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
		}
	}

	public void onDisable() {
	}

	/**
	 * Commands are matched by name with case ignored, and any name not handled here falls through
	 * to return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("plw")) {
			if (sender.hasPermission("plw") && sender.hasPermission("plw.admin")
					&& (sender.hasPermission("plw.default"))) {
				sender.sendMessage(ChatColor.DARK_GREEN
						+ "This is the Main Command. Do /plwhelp for the help page.");
			}
			sender.sendMessage(ChatColor.GREEN + "Version 3.4.0");
			sender.sendMessage(ChatColor.RED
					+ "Website: dev.bukkit.org/bukkit-plugins/faction_warning");
			return true;

		} else if (cmd.getName().equalsIgnoreCase("plwhelp")) {
			if (sender.hasPermission("plw.help")
					&& sender.hasPermission("plw.admin")
					&& (sender.hasPermission("plw.default"))) {
				sender.sendMessage(ChatColor.DARK_GREEN
						+ "---------Player Warning Help---------");
			}
			sender.sendMessage(ChatColor.BLUE + "/plw - Main command.");
			sender.sendMessage(ChatColor.BLUE + "/plwhelp - Displays this page.");
			sender.sendMessage(ChatColor.BLUE
					+ "/plwcheck [player Name] - Tells you if the player has any warning and what they are.");
			sender.sendMessage(ChatColor.BLUE
					+ "/plwunwarn [player Name] [Reason] - Unwarns a player.");
			sender.sendMessage(ChatColor.BLUE
					+ "/plwarn [player Name] [Reason] - Warns a player. ");
			sender.sendMessage(ChatColor.BLUE
					+ "/plwconfig (warning limit/use warning limit");
			sender.sendMessage(ChatColor.DARK_GREEN
					+ "---------End of the help page.---------");
			return true;
			
		} else if (cmd.getName().equalsIgnoreCase("plwcheck")) {
			if ((sender.hasPermission("plw.check") && sender
					.hasPermission("plw.admin") && sender
					.hasPermission("plw.default")) && (args.length > 1)) {
				sender.sendMessage(ChatColor.RED + "To many words!!");
				return false;
			} else if (args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Not enough words!!");
				return false;
			}
			// For a name with no stored warnings, getStringList gives an empty list, so the reply
			// ends with "[]".
			String playerName = args[0];
			sender.sendMessage(ChatColor.DARK_GREEN + playerName
					+ " has the warning:"
					+ getConfig().getStringList(playerName));
			return true;

		} else if (cmd.getName().equalsIgnoreCase("plwunwarn")) {
			if (sender.hasPermission("plw.unwarn")
					&& sender.hasPermission("plw.admin") && args.length > 12) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				return false;
			} else if (args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
				return false;
			}
			String playerName = args[0];
			// The words after the name are joined with no separator, so "bad" "words" becomes
			// "badwords". The warn command builds reasons the same way, so an unwarn with the same
			// words matches the stored entry.
			String reason = String.join("", Arrays.copyOfRange(args, 1, args.length));
			if (sender.hasPermission("plw.unwarn") && sender.hasPermission("plw.admin")) {
				// Store the player's warning list without the given reason
				List<String> warnings = getConfig().getStringList(playerName);
				// remove(Object) drops only the first equal entry. If the reason is absent, the
				// list stays the same and the success message is still sent.
				warnings.remove(reason);
				getConfig().set(playerName, warnings);
				sender.sendMessage(ChatColor.DARK_AQUA
						+ "The player has been unwarned.");
			}
			// Saving writes the in-memory config to disk, so changes survive a restart. It runs
			// even when nothing was changed.
			this.saveConfig();
			return true;
		} else if (cmd.getName().equalsIgnoreCase("plwarn")) {
			if (sender.hasPermission("plw.warn")
					&& sender.hasPermission("plw.admin") && args.length > 12) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				return false;
			} else if (args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
				return false;
			}
			String playerName = args[0];
			String reason = String.join("", Arrays.copyOfRange(args, 1, args.length));
			if (sender.hasPermission("plw.warn") && sender.hasPermission("plw.admin")) {
				// Store the player's warning list with the given reason added
				List<String> warnings = getConfig().getStringList(playerName);
				// Equal reasons are not merged, so warning twice for the same words stores two
				// entries, and one unwarn removes just one of them.
				warnings.add(reason);
				getConfig().set(playerName, warnings);
				sender.sendMessage(ChatColor.DARK_AQUA
						+ "The player has been warned.");
			}
			this.saveConfig();
			return true;

		}
		// Returning false for a command name not handled here lets Bukkit show that command's
		// usage text.
		return false;
	}
}
