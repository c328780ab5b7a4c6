/*
 * Bukkit plugin that keeps a list of warning reasons for each player in the plugin's main config,
 * with the player name as the key, and handles five chat commands. onEnable writes the default
 * config to disk. onCommand picks a branch by command name: sw and swhelp send fixed text, and
 * swcheck prints a player's list. swarn adds a reason to that list and swunwarn removes one, and
 * both then save the config.
 */
package com.yahoo.gabezter4.player_warning;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player_Warning extends JavaPlugin{
	public void onEnable(){
		//The code that generates the config in server files.
		getConfig().options().copyDefaults(true);
		// Writes the bundled default config only when no config file exists yet.
		saveDefaultConfig();
		
		//The code that generates the warnings.yml file.
		File warnings = new File(getDataFolder() + File.separator + "warnings.yml");
		if (!warnings.exists()){
			getLogger().info("Gernerating the warnings.yml file...");
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		}
	public void onDisable(){
		}
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("sw")){
		if(sender.hasPermission("sw") && sender.hasPermission("sw.admin") && sender.hasPermission("sw.default"))
			sender.sendMessage(ChatColor.DARK_GREEN + "This is the Main Command. Do /swhelp for the help page.");
		sender.sendMessage(ChatColor.GREEN + "Version 3.2.0");
		sender.sendMessage(ChatColor.RED + "Website: dev.bukkit.org/bukkit-plugins/faction_warning");
		return true;
	}
	
	else

	if(cmd.getName().equalsIgnoreCase("swhelp")){
		if(sender.hasPermission("sw.help") && sender.hasPermission("sw.admin") && sender.hasPermission("sw.default"))
		sender.sendMessage(ChatColor.DARK_GREEN + "---------Player Warning Help---------");
		sender.sendMessage(ChatColor.BLUE + "/sw - Main command.");
		sender.sendMessage(ChatColor.BLUE + "/swhelp - Displays this page.");
		sender.sendMessage(ChatColor.BLUE + "/swcheck [player Name] - Tells you if the player has any warning and what they are.");
		sender.sendMessage(ChatColor.BLUE + "/swunwarn [player Name] [Reason] - Unwarns a player.");
		sender.sendMessage(ChatColor.BLUE + "/swarn [player Name] [Reason] - Warns a player. ");
		sender.sendMessage(ChatColor.DARK_GREEN + "---------End of the help page.---------");
		return true;
	}
	
	else
		
	if(cmd.getName().equalsIgnoreCase("swcheck")){
		if(sender.hasPermission("sw.check") && sender.hasPermission("sw.admin") && sender.hasPermission("sw.default") && args.length > 1){
			sender.sendMessage(ChatColor.RED + "To many words!!");
			return false;
		}
		// A false return makes Bukkit show the command's usage text.
		if(args.length < 1){
			sender.sendMessage(ChatColor.RED + "Not enough words!!");
			return false;
		}
		String playerName = args[0];
		// A player with no entry yields an empty list, printed as "[]".
		sender.sendMessage(ChatColor.DARK_GREEN + playerName + " has the warning:" + getConfig().getStringList(playerName));
		return true;
	}
	
	else
		
	if(cmd.getName().equalsIgnoreCase("swunwarn")){
		// At most two arguments, so the reason is one word or, with only a name, empty.
		if(args.length > 2){
			sender.sendMessage(ChatColor.RED + "Too many arguments!");
			return false;
		}
		if(args.length < 1){
			sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
			return false;
		}
		String playerName = args[0];
		//The reason words are joined without spaces.
		StringBuilder reason = new StringBuilder();
		for(int i = 1; i < args.length; i++)
			reason.append(args[i]);
		
		if(sender.hasPermission("sw.unwarn") && sender.hasPermission("sw.admin")){
		List<String> warningList = getConfig().getStringList(playerName);
		// Removes only the first matching entry, so a reason warned twice needs two unwarns.
		warningList.remove(reason.toString());
		getConfig().set(playerName, warningList);
		sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
		// Saving after set persists the change to the config file.
		saveConfig();
		}
		return true;
	}
	
	else
		
	if(cmd.getName().equalsIgnoreCase("swarn")){
		// The name plus up to eleven reason words, e.g. "/swarn Steve bad words" adds "badwords"
		// under key Steve.
		if(args.length > 12){
			sender.sendMessage(ChatColor.RED + "Too many arguments!");
			return false;
		}
		if(args.length < 2){
			sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
			return false;
		}
		String playerName = args[0];
		//The reason words are joined without spaces.
		StringBuilder reason = new StringBuilder();
		for(int i = 1; i < args.length; i++)
			reason.append(args[i]);
		// A sender lacking either permission gets no message, and nothing is stored.
		if(sender.hasPermission("sw.warn") && sender.hasPermission("sw.admin")){
		List<String> warningList = getConfig().getStringList(playerName);
		warningList.add(reason.toString());
		getConfig().set(playerName, warningList);
		sender.sendMessage(ChatColor.DARK_AQUA + "The player has been warned");
		saveConfig();
		}
		return true;
	}
	
	// Any other command name reaches here.
	return false;
		}

		}
