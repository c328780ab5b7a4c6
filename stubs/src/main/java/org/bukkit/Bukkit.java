/* Stand-in of the Bukkit API (not the real one): only what the plug-ins here call. */
package org.bukkit;

import java.util.HashSet;
import java.util.Set;

public final class Bukkit {
    /** The names of the players who have been on the server, set by the stand-in server. */
    static Set<String> players = new HashSet<>();

    private Bukkit() {
    }

    /** The player of that name, or null for a name that has never been on the server. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        return players.contains(name) ? new OfflinePlayer() { } : null;
    }
}
