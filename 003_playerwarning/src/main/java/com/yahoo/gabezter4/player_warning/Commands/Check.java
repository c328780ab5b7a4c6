/*
 * Handles the plwcheck command. It takes one player name and sends the sender the warnings stored
 * under that name in the warnings YAML that the main plugin class loads on enable.
 */
package com.yahoo.gabezter4.player_warning.Commands;

import com.yahoo.gabezter4.player_warning.PlayerWarning;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Check implements CommandExecutor{
	
	private PlayerWarning plugin;

	public Check(PlayerWarning namePlugin){
		this.plugin = namePlugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("plwcheck")){
			// The too-many-words rejection applies only to senders who hold all three permissions.
			// Any other sender's extra words are ignored, and only the first word is used as the
			// name.
			if(sender.hasPermission("plw.check") && sender.hasPermission("plw.admin") && sender.hasPermission("plw.default") && args.length > 1){
				sender.sendMessage(ChatColor.RED + "To many words!!");
				return false;
			}
			if(args.length < 1){
				sender.sendMessage(ChatColor.RED + "Not enough words!!");
				return false;
			}
			String playerName = args[0];
			sender.sendMessage(ChatColor.DARK_GREEN + playerName + " has the warning:" + this.plugin.warningsYaml.getStringList(playerName));
			return true;
		}
		return false;
	}
}
