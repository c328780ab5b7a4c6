/*
 * Checks the PlayerWarning plug-in end to end: each test loads it into a StandInServer in a fresh
 * temporary folder, types command lines through console and compares the replies, or warnings.yml
 * reloaded from disk. Each player's warnings are a list of strings under the player's name.
 * Warning a name the server has never seen is refused.
 */
package com.yahoo.gabezter4.player_warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives PlayerWarning through the stand-in server, as typed at the console. */
public class PlayerWarningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> said = new ArrayList<>();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // This set replaces the static player set that Bukkit.getOfflinePlayer checks, so only
        // this name counts as known and any other name gives null there.
        server = new StandInServer(folder.getRoot(), Collections.singleton("Bob"));
        server.load();
    }

    private List<String> console(String line) {
        said.clear();
        server.dispatch(new StandInServer.Sender(true, said::add), line);
        return said;
    }

    private File warnings() {
        return new File(folder.getRoot(), "plugins/PlayerWarning/warnings.yml");
    }

    /**
     * getStringList returns an empty list both for a player with no key and for a key holding no
     * list, so the unwarn test cannot tell these apart.
     */
    private List<String> saved(String player) {
        return YamlConfiguration.loadConfiguration(warnings()).getStringList(player);
    }

    @Test
    public void plwPrintsVersion() {
        assertTrue(console("plw").contains(ChatColor.GREEN + "Version 3.5.0"));
    }

    @Test
    public void plwhelpListsCommands() {
        assertTrue(console("plwhelp").contains(ChatColor.BLUE + "/plwarn [player Name] [Reason] - Warns a player. "));
    }

    @Test
    public void plwarnSavesReason() {
        assertEquals(Arrays.asList(ChatColor.DARK_AQUA + "The player has been warned."), console("plwarn Bob spam"));
        assertEquals(Arrays.asList("spam"), saved("Bob"));
    }

    @Test
    public void plwcheckListsWarnings() {
        console("plwarn Bob spam");
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + "Bob has the warning:[spam]"), console("plwcheck Bob"));
    }

    @Test
    public void plwunwarnRemovesWarning() {
        console("plwarn Bob spam");
        assertEquals(Arrays.asList(ChatColor.DARK_AQUA + "The player has been unwarned."), console("plwunwarn Bob spam"));
        assertEquals(Collections.emptyList(), saved("Bob"));
    }

    @Test
    public void plwarnOfUnknownPlayerIsRefused() {
        assertEquals(Arrays.asList(ChatColor.DARK_RED + "Zed has never been on the server."), console("plwarn Zed spam"));
        // The refused warning must not create warnings.yml at all. This also shows that enabling
        // the plug-in writes no such file.
        assertFalse(warnings().exists());
    }

    @Test
    public void tooFewArgumentsPrintUsage() {
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/plwarn [player Name] [Reason]"), console("plwarn Bob"));
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/plwunwarn [player Name] [Reason]"), console("plwunwarn Bob"));
    }

    @Test
    public void reasonOfSeveralWordsIsJoined() {
        // Eleven reason words, a to k, are accepted and stored run together as abcdefghijk. The
        // second warning is appended after it.
        console("plwarn Bob a b c d e f g h i j k");
        console("plwarn Bob bad words");
        assertEquals(Arrays.asList("abcdefghijk", "badwords"), saved("Bob"));
        // The unwarn words are joined the same way, and only the entry equal to the joined string
        // is removed.
        console("plwunwarn Bob a b c d e f g h i j k");
        assertEquals(Arrays.asList("badwords"), saved("Bob"));
    }

    @Test
    public void withoutPermissionNothingChanges() {
        console("plwarn Bob spam");
        StandInServer.Sender guest = new StandInServer.Sender(false, said::add);
        server.dispatch(guest, "plwarn Bob grief");
        server.dispatch(guest, "plwunwarn Bob spam");
        assertEquals(Arrays.asList("spam"), saved("Bob"));
    }
}
