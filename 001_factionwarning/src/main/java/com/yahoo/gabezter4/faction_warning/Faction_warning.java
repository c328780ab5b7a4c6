/*
 * Keeps faction warnings in the plugin's main config and answers five commands. /fwarn writes a
 * top-level key made of the faction name, six spaces and the reason. /fwunwarn removes that same
 * key, and /fwcheck scans the top-level keys for that faction's prefix. Each change is written to
 * disk with saveConfig.
 */
package com.yahoo.gabezter4.faction_warning;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Faction_warning extends JavaPlugin{

    public void onEnable() {
    	getConfig().options().copyDefaults(true);
    	saveDefaultConfig();
    	// When warnings.yml is missing from the data folder, the config defaults are copied and
    	// saved again.
    	File config = new File(getDataFolder() + File.separator + "warnings.yml");
    	if (!config.exists()) {
    		this.getLogger().info("Gernerating the warnings.yml file...");
    		this.getConfig().options().copyDefaults(true);
    		this.saveConfig();
    	}
    	
    }

    public void onDisable() {

    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
    	if (cmd.getName().equalsIgnoreCase("fw")) {
    		// Only the header line depends on these three permissions; the version and website
    		// lines go to every sender.
    		if (sender.hasPermission("fw") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default")) {
    			sender.sendMessage(ChatColor.DARK_GREEN + "This is the Main Command. Do /fwhelp for the help page.");
    		}
    		sender.sendMessage(ChatColor.GREEN + "Version 3.0.0");
    		sender.sendMessage(ChatColor.RED + "Website: dev.bukkit.org/bukkit-plugins/faction_warning");
    		return true;
    	}else if (cmd.getName().equalsIgnoreCase("fwhelp")) {
    		// Only the banner depends on these permissions; the command list below is sent to
    		// everyone.
    		if (sender.hasPermission("fw.help") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default")) {
    			sender.sendMessage(ChatColor.DARK_GREEN + "---------Faction Warning Help---------");
    		}
    		sender.sendMessage(ChatColor.BLUE + "/fw - Main command.");
    		sender.sendMessage(ChatColor.BLUE + "/fwhelp - Displays this page.");
    		sender.sendMessage(ChatColor.BLUE + "/fwcheck [Faction Name] - Tells you if the faction has any warning and what they are.");
    		sender.sendMessage(ChatColor.BLUE + "/fwunwarn [Faction Name] [Reason] - Unwarns a faction.");
    		sender.sendMessage(ChatColor.BLUE + "/fwarn [Faction Name] [Reason] - Warns a faction. ");
    		sender.sendMessage(ChatColor.DARK_GREEN + "---------End of the help page.---------");
    		return true;
    	}else if (cmd.getName().equalsIgnoreCase("fwcheck")) {
    		// A single argument, the faction name, is expected; zero arguments fall through to the
    		// "Not enough words" branch.
    		if (sender.hasPermission("fw.check") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default") && args.length>1) {
    		sender.sendMessage(ChatColor.RED + "To many words!!");
    		return false;
    		}else if(args.length<1) {
    			sender.sendMessage(ChatColor.RED + "Not enough words!!");
    			return false;
    		}else{
    			// The reasons of the keys that /fwarn writes for this faction
    			List<String> reasons = new ArrayList<String>();
    			for (String key : getConfig().getKeys(false)) {
    				// For faction "Red" with reason "grief", the key is "Red      grief";
    				// substring(3 + 6) yields "grief". Only the first argument is matched, so
    				// reasons from every warning of that faction are collected.
    				if (key.startsWith(args[0] + "      ")) {
    					reasons.add(key.substring(args[0].length() + 6));
    				}
    			}
    			// An empty list prints as [] when the faction has no warnings.
    			sender.sendMessage(ChatColor.DARK_GREEN + args[0] + " has the warning:" + reasons);
    			return true;
    		}
    		
    	}else if(cmd.getName().equalsIgnoreCase("fwunwarn")) {
    		getConfig().set("config.yml", null);
    		if (args.length>2) {
    			sender.sendMessage(ChatColor.RED + "Too many arguments!");
    			return false;
    		}else if (args.length<2) {
    			sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
    			return false;
    		}else {
    			String faction = args[0];
    			String reason = args[1];
    			if (sender.hasPermission("fw.unwarn") && sender.hasPermission("fw.admin")) {
    				// Same key that /fwarn writes
    				getConfig().set(faction + "      " + reason, null);
    				sender.sendMessage(ChatColor.DARK_AQUA + "The faction has been unwarned.");
    				this.saveConfig();
    		}
    		// True is returned even when the sender lacks permission, so no usage message is shown
    		// in that case.
    		return true;
    		}
    	}else if(cmd.getName().equalsIgnoreCase("fwarn")) {
    		if (args.length>2) {
    			sender.sendMessage(ChatColor.RED + "Too many arguments!");
    			return false;
    		}else if(args.length<2){
    			sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
    			return false;
    		}else {
    			String faction = args[0];
    			String reason = args[1];
    			if (sender.hasPermission("fw.warn") && sender.hasPermission("fw.admin")) {
    				// The stored value is the text "NULL", not null, so the key stays in the
    				// config; only the key carries the warning.
    				getConfig().set(faction + "      " + reason, "NULL");
    				sender.sendMessage(ChatColor.DARK_AQUA + "The faction has been warned");
    				this.saveConfig();
    			}
    			return true;
    		}
    	}else {
    		// Returning false makes Bukkit show the command's usage text.
    		return false;
    	}
    }
    
    

}
