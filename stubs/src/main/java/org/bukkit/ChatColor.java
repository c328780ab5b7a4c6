/* Stand-in of the Bukkit API (not the real one): only what the plug-ins here call. */
package org.bukkit;

/** The chat colours used, each printing as its Minecraft colour code. */
public enum ChatColor {
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
