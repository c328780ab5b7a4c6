/*
 * Checks the PlayerWarning plug-in end to end: each test loads it into a StandInServer in a fresh
 * temporary folder, types command lines through console and compares the replies, or config.yml
 * reloaded from disk. Each player's warnings are a list of strings under the player's name.
 */
package com.yahoo.gabezter4.player_warning;

import static org.junit.Assert.assertEquals;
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
        // No player is marked as having been on the server. Warnings for any name are still saved,
        // so the tests here never depend on a known-player check.
        server = new StandInServer(folder.getRoot(), Collections.<String>emptyList());
        server.load();
    }

    private List<String> console(String line) {
        said.clear();
        server.dispatch(new StandInServer.Sender(true, said::add), line);
        return said;
    }

    private File config() {
        return new File(folder.getRoot(), "plugins/PlayerWarning/config.yml");
    }

    /**
     * A missing key, or one that holds no list, reads back as an empty list. So an unwarned player
     * looks the same as one never warned.
     */
    private List<String> saved(String player) {
        return YamlConfiguration.loadConfiguration(config()).getStringList(player);
    }

    @Test
    public void enableWritesConfig() {
        assertTrue(config().exists());
    }

    @Test
    public void plwPrintsVersion() {
        assertTrue(console("plw").contains(ChatColor.GREEN + "Version 3.4.0"));
    }

    @Test
    public void plwhelpListsCommands() {
        assertTrue(console("plwhelp").contains(ChatColor.BLUE + "/plwarn [player Name] [Reason] - Warns a player. "));
    }

    @Test
    public void plwarnSavesReason() {
        console("plwarn Bob spam");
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
        console("plwunwarn Bob spam");
        assertEquals(Collections.emptyList(), saved("Bob"));
    }

    @Test
    public void wrongArgumentCountsPrintUsage() {
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/plwarn [player Name] [Reason]"), console("plwarn Bob"));
        // A name and twelve reason words, thirteen arguments, are too many. Only the first reply
        // line is checked, so any usage line after it is not pinned.
        assertEquals(ChatColor.RED + "Too many arguments!", console("plwarn Bob a b c d e f g h i j k l").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/plwunwarn [player Name] [Reason]"), console("plwunwarn Bob"));
        assertEquals(ChatColor.RED + "Too many arguments!", console("plwunwarn Bob a b c d e f g h i j k l").get(0));
        // plwcheck takes exactly one name. Two names give the error and then the usage line, and
        // none gives Not enough words!!
        assertEquals(Arrays.asList(ChatColor.RED + "To many words!!", "/plwcheck [player Name]"), console("plwcheck Bob Al"));
        assertEquals(ChatColor.RED + "Not enough words!!", console("plwcheck").get(0));
    }

    @Test
    public void reasonOfSeveralWordsIsJoined() {
        // Each command answers with exactly one line, and the two reason words are stored run
        // together as badwords.
        assertEquals(Arrays.asList(ChatColor.DARK_AQUA + "The player has been warned."), console("plwarn Bob bad words"));
        assertEquals(Arrays.asList("badwords"), saved("Bob"));
        // Unwarning with the same two words removes the entry, because they join to the same
        // badwords.
        assertEquals(Arrays.asList(ChatColor.DARK_AQUA + "The player has been unwarned."), console("plwunwarn Bob bad words"));
        assertEquals(Collections.emptyList(), saved("Bob"));
    }

    @Test
    public void withoutPermissionNothingChanges() {
        console("plwarn Bob spam");
        StandInServer.Sender guest = new StandInServer.Sender(false, said::add);
        // Both guest commands meet the state the console saved, and the list read back must still
        // hold only spam.
        server.dispatch(guest, "plwarn Bob grief");
        server.dispatch(guest, "plwunwarn Bob spam");
        assertEquals(Arrays.asList("spam"), saved("Bob"));
    }
}
