/* Stand-in of the Bukkit API (not the real one): only what the plug-ins here call. */
package org.bukkit;

public interface OfflinePlayer {
}
