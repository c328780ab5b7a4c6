/*
 * Handles the plwunwarn command, which removes one stored warning from a player. The first
 * argument is the player name, and the remaining words, up to eleven, are joined with no spaces to
 * rebuild the warning text, the same way the warn command builds it when adding. The player's list
 * is read from the plugin's shared warnings YAML, changed in memory, written back under the same
 * key and saved to the warnings file straight away.
 */
package com.yahoo.gabezter4.player_warning.Commands;

import com.yahoo.gabezter4.player_warning.PlayerWarning;

import java.io.IOException;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Unwarn implements CommandExecutor{
	private PlayerWarning plugin;

	public Unwarn(PlayerWarning namePlugin){
		this.plugin = namePlugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("plwunwarn")){
			// Twelve is the player name plus eleven reason words. Longer input is refused here
			// only for senders holding both permissions; senders without them stop at the
			// permission check below. So exactly one length branch runs for any call that gets
			// that far.
			if(sender.hasPermission("plw.unwarn") && sender.hasPermission("plw.admin") && args.length > 12){
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				return false;
			}
			if(args.length < 2){
				sender.sendMessage(ChatColor.RED + "Not enough arguments!!");
				return false;
			}
			String playerName = args[0];
			String reason1 = args[1];
			// Absent words become empty strings, so the concatenations below never index past the
			// array.
			String reason2 = args.length > 2 ? args[2] : "";
			String reason3 = args.length > 3 ? args[3] : "";
			String reason4 = args.length > 4 ? args[4] : "";
			String reason5 = args.length > 5 ? args[5] : "";
			String reason6 = args.length > 6 ? args[6] : "";
			String reason7 = args.length > 7 ? args[7] : "";
			String reason8 = args.length > 8 ? args[8] : "";
			String reason9 = args.length > 9 ? args[9] : "";
			String reason10 = args.length > 10 ? args[10] : "";
			String reason11 = args.length > 11 ? args[11] : "";
			// Senders lacking either permission get no message, and nothing is changed.
			if(!sender.hasPermission("plw.unwarn") || !sender.hasPermission("plw.admin")){
				return true;
			}
			List<String> warnings = this.plugin.warningsYaml.getStringList(playerName);
			// The words of the reason are joined without spaces
			if(args.length == 2){
				// Removes only the first entry equal to the joined text. If none matches, the list
				// is unchanged but the success message is still sent. Example: /plwunwarn Steve no
				// spam removes the entry nospam.
				warnings.remove(reason1);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 3){
				warnings.remove(reason1 + reason2);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 4){
				warnings.remove(reason1 + reason2 + reason3);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 5){
				warnings.remove(reason1 + reason2 + reason3 + reason4);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 6){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 7){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 8){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6 + reason7);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 9){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6 + reason7 +reason8);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 10){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6 + reason7 +reason8+ reason9);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 11){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6 + reason7 +reason8+ reason9+reason10);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			if(args.length == 12){
				warnings.remove(reason1 + reason2 + reason3 + reason4 + reason5 + reason6 + reason7 +reason8+ reason9+reason10+reason11);
				sender.sendMessage(ChatColor.DARK_AQUA + "The player has been unwarned.");
			}
			// The list is written back even when nothing was removed, so the save below runs for
			// every permitted call.
			this.plugin.warningsYaml.set(playerName, warnings);

			try {
				this.plugin.warningsYaml.save(this.plugin.warning);
			} catch (IOException e) {
				e.printStackTrace();
				// A failed save is reported to the sender, but the change stays in the loaded YAML
				// that later commands read.
				sender.sendMessage(ChatColor.RED + "The warnings could not be saved.");
			} 

			return true;
		}
		return false;
	}
}
