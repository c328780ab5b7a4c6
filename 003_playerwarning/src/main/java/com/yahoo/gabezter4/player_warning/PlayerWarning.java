/*
 * Main plugin class. On enable it registers the check, warn and unwarn command executors and loads
 * the warnings and config YAML files from the plugin's data folder. The public warning file and
 * warningsYaml fields are the shared state the executors read and save through, so they must be
 * set before any of those commands runs. It also answers the plw and plwhelp commands itself with
 * version and usage text.
 */
package com.yahoo.gabezter4.player_warning;

import com.yahoo.gabezter4.player_warning.Commands.Check;
import com.yahoo.gabezter4.player_warning.Commands.Unwarn;
import com.yahoo.gabezter4.player_warning.Commands.Warn;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerWarning extends JavaPlugin{
	
	public File warning = null;
	public FileConfiguration warningsYaml = null;
	public File config = null;
	public FileConfiguration configYaml = null;
	@Override
	public void onEnable(){
		// Registering before loading works because the executors only touch the YAML fields when a
		// command runs, after enable has finished.
		this.getCommand("plwcheck").setExecutor(new Check(this));
		this.getCommand("plwarn").setExecutor(new Warn(this));
		this.getCommand("plwunwarn").setExecutor(new Unwarn(this));
		warning = new File(getDataFolder(), "warnings.yml");
		// A missing warnings.yml loads as an empty configuration, so every player starts with no
		// warnings.
		warningsYaml = YamlConfiguration.loadConfiguration(warning);
		config = new File(getDataFolder(), "config.yml");
		configYaml = YamlConfiguration.loadConfiguration(config);
		
	}
	/**
	 * Nothing is saved here, because each warn or unwarn saves the file itself.
	 */
	@Override
	public void onDisable(){
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("plw")){
			// Only the header line depends on holding all three permissions; the version and
			// website lines below go to every sender.
			if(sender.hasPermission("plw") && sender.hasPermission("plw.admin") && sender.hasPermission("plw.default")){
				sender.sendMessage(ChatColor.DARK_GREEN + "This is the Main Command. Do /plwhelp for the help page.");
			}
			sender.sendMessage(ChatColor.GREEN + "Version 3.5.0");
			sender.sendMessage(ChatColor.RED + "Website: dev.bukkit.org/bukkit-plugins/faction_warning");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("plwhelp")){
			// As with plw, only the help header is gated by permissions, and the usage list is
			// sent to any sender.
			if(sender.hasPermission("plw.help") && sender.hasPermission("plw.admin") && sender.hasPermission("plw.default")){
				sender.sendMessage(ChatColor.DARK_GREEN + "---------Player Warning Help---------");
			}
			sender.sendMessage(ChatColor.BLUE + "/plw - Main command.");
			sender.sendMessage(ChatColor.BLUE + "/plwhelp - Displays this page.");
			sender.sendMessage(ChatColor.BLUE + "/plwcheck [player Name] - Tells you if the player has any warning and what they are.");
			sender.sendMessage(ChatColor.BLUE + "/plwunwarn [player Name] [Reason] - Unwarns a player.");
			sender.sendMessage(ChatColor.BLUE + "/plwarn [player Name] [Reason] - Warns a player. ");
			sender.sendMessage(ChatColor.BLUE + "/plwconfig (warning limit/use warning limit");
			sender.sendMessage(ChatColor.DARK_GREEN + "---------End of the help page.---------");
			return true;
		}
		return false;
	}

}
