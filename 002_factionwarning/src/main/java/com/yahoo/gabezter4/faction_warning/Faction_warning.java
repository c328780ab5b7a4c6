/*
 * Keeps faction warnings as top-level keys in the plugin config, each mapping a faction name to
 * its reason text. onEnable writes the default config to disk, and onCommand picks a branch by
 * command name. /fw and /fwhelp send information, /fwcheck reads a faction's entry, /fwunwarn
 * removes it and /fwarn sets it. Only the last two change data, and they call saveConfig after a
 * permitted change.
 */
package com.yahoo.gabezter4.faction_warning;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Faction_warning extends JavaPlugin {
	

	
	@Override
    public void onEnable() {
		
		// Creates the config.yml file.
		
        getConfig().options().copyDefaults(true);
        // saveDefaultConfig copies the bundled config.yml only when no such file exists yet, so
        // warnings already saved on disk are kept.
        saveDefaultConfig();
        
        // Saves the config again when warnings.yml does not exist yet.
        File config = new File(this.getDataFolder()+File.separator+"warnings.yml");
        // This check only decides whether the config is saved once more, and saveConfig writes
        // config.yml rather than the file tested here.
        if(!config.exists()){
           getLogger().info("Gernerating the warnings.yml file...");
           getConfig().options().copyDefaults(true);
           saveConfig();
        }
	
}
	@Override
	public void onDisable(){
	// When the plugin disables  	
}
	
	   /**
	    * Returning false makes Bukkit show the command's usage text from plugin.yml, and each
	    * argument-count error uses this.
	    */
	   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		   					 		// Main Command	
	         if(cmd.getName().equalsIgnoreCase("fw")){
	    		 // Only senders holding all three permissions see this line, while the version and
	    		 // website lines below go to every sender.
	    		 if(sender.hasPermission("fw") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default")){
	    		 sender.sendMessage(ChatColor.DARK_GREEN + "This is the Main Command. Do /fwhelp for the help page.");
	    	 }
	         sender.sendMessage(ChatColor.GREEN + "Version 3.1.0");
	         sender.sendMessage(ChatColor.RED + "Website: dev.bukkit.org/bukkit-plugins/faction_warning");
			 return true;
	         }
	         else{
	        	 				// /fwhelp
	             if(cmd.getName().equalsIgnoreCase("fwhelp")){
	                     // The header needs all three permissions, but the command list after it
	                     // is sent to any sender.
	                     if(sender.hasPermission("fw.help") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default")){
	                         sender.sendMessage(ChatColor.DARK_GREEN + "---------Faction Warning Help---------");
	                     }
	                       
	                     sender.sendMessage(ChatColor.BLUE + "/fw - Main command.");
	                     sender.sendMessage(ChatColor.BLUE + "/fwhelp - Displays this page.");
	                     sender.sendMessage(ChatColor.BLUE + "/fwcheck [Faction Name] - Tells you if the faction has any warning and what they are.");
	                     sender.sendMessage(ChatColor.BLUE + "/fwunwarn [Faction Name] [Reason] - Unwarns a faction.");
	                     sender.sendMessage(ChatColor.BLUE + "/fwarn [Faction Name] [Reason] - Warns a faction. ");
	                     sender.sendMessage(ChatColor.DARK_GREEN + "---------End of the help page.---------");

	                     return true;
	                 }
	                 else {
	                	 		// /fwcheck
	                	 		if(cmd.getName().equalsIgnoreCase("fwcheck")) {
		                	 		if(sender.hasPermission("fw.check") && sender.hasPermission("fw.admin") && sender.hasPermission("fw.default")){
		                 	 			// The too-many-words limit applies only to senders holding
		                 	 			// all three permissions, so other senders can pass extra
		                 	 			// words and only args[0] is read.
		                 	 			if(args.length > 1) {
		                 	 				sender.sendMessage(ChatColor.RED + "To many words!!");
		                 	 				return false;
		                 	 			}
		                 	 		}
		                 	 						// This runs for every sender, so args[0] exists at
		                 	 						// the next step.
		                 	 						if(args.length < 1) {
		                 	 							sender.sendMessage(ChatColor.RED + "Not enough words!!");
		                 	 							return false;
		                 	 						}
		                 	 						String faction = args[0];
		                 	 			// getString returns null for a faction with no entry, so
		                 	 			// /fwcheck Red prints "Red has the warning:null".
		                 	 			sender.sendMessage(ChatColor.DARK_GREEN + faction + " has the warning:" + getConfig().getString(faction));
		                 	 			return true;
	                	 		}
	                	 		else {
	                	 	// /fwunwarn
	                	 		if(cmd.getName().equalsIgnoreCase("fwunwarn")) {
	                	 			// Runs on every /fwunwarn before any argument or permission
	                	 			// check, removing a key literally named config.yml from the
	                	 			// in-memory config.
	                	 			getConfig().set("config.yml", null);
	                	 			// One or two arguments are accepted, and a second word (the
	                	 			// reason) is never read.
	                	 			if(args.length > 2) {
	                	 				sender.sendMessage(ChatColor.RED + "Too many arguments!");
	                	 				return false;
	                	 			}
	                	 			if(args.length < 1) {
	                	 				sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
	                	 				return false;
	                	 			}
	                	 			String faction = args[0];
	                		
	                	 			// A sender without both permissions gets no message, and the
	                	 			// command still returns true.
	                	 			if (sender.hasPermission("fw.unwarn") && sender.hasPermission("fw.admin")){
	                	 				// Setting the key to null removes the faction's entry, and
	                	 				// saveConfig then writes the change to disk.
	                	 				getConfig().set(faction, null);
	                	 				sender.sendMessage(ChatColor.DARK_AQUA + "The faction has been unwarned.");
	                		        saveConfig();
	                		        }
	                			    return true;
	                	 		}
	                	 		else{
	                	 	// /fwarn
	                	 		if(cmd.getName().equalsIgnoreCase("fwarn")) {
	                	 			// Between 2 and 12 arguments are accepted, meaning a faction
	                	 			// name plus 1 to 11 reason words.
	                	 			if(args.length > 12) {
	                	 				sender.sendMessage(ChatColor.RED + "Too many arguments!");
	                	 				return false;
	                	 			}
	                	 			if(args.length < 2) {
	                	 				sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
	                	 				return false;
	                	 			}
	                	 			String faction = args[0];
	                	 			// Joins the reason words given after the faction name.
	                	 			StringBuilder reason = new StringBuilder();
	                	 			// Words are appended with no separator, so /fwarn Red too many
	                	 			// raids stores "toomanyraids".
	                	 			for(int i = 1; i < args.length; i++) {
	                	 				reason.append(args[i]);
	                	 			}
	                	 			
	                	 			if (sender.hasPermission("fw.warn") && sender.hasPermission("fw.admin")){
	                	 				getConfig().set(faction, reason.toString());
	                	 				sender.sendMessage(ChatColor.DARK_AQUA + "The faction has been warned");
	                	 		        saveConfig();
	                	 		        }
	                	 			    return true;
	                	 		}
	                	 		}
	                	 		}
	                	 		}
	         }
	        // Reached only when the command name matches none of the five branches.
	        return false; 
	   }

	
	
	
}
