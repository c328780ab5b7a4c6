/*
 * Checks the Player_Warning plug-in, whose commands start with sw, end to end. Each test loads it
 * into a StandInServer in a fresh temporary folder, types command lines through console and
 * compares the replies, or config.yml reloaded from disk. A player's warnings are a list of
 * strings under the player's name, with reason words stored run together.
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

/** Drives Player_Warning through the stand-in server, as typed at the console. */
public class Player_WarningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> said = new ArrayList<>();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // No player is marked as known, yet warnings are still stored, so no known-player check is
        // in play.
        server = new StandInServer(folder.getRoot(), Collections.<String>emptyList());
        server.load();
    }

    private List<String> console(String line) {
        said.clear();
        server.dispatch(new StandInServer.Sender(true, said::add), line);
        return said;
    }

    private File config() {
        return new File(folder.getRoot(), "plugins/Player_Warning/config.yml");
    }

    private List<String> saved(String player) {
        return YamlConfiguration.loadConfiguration(config()).getStringList(player);
    }

    @Test
    public void enableWritesConfig() {
        assertTrue(config().exists());
    }

    @Test
    public void swPrintsVersion() {
        assertTrue(console("sw").contains(ChatColor.GREEN + "Version 3.2.0"));
    }

    @Test
    public void swhelpListsCommands() {
        assertTrue(console("swhelp").contains(ChatColor.BLUE + "/swarn [player Name] [Reason] - Warns a player. "));
    }

    @Test
    public void swarnSavesJoinedReason() {
        console("swarn Bob bad words");
        assertEquals(Arrays.asList("badwords"), saved("Bob"));
    }

    @Test
    public void swcheckListsWarnings() {
        console("swarn Bob spam");
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + "Bob has the warning:[spam]"), console("swcheck Bob"));
    }

    @Test
    public void swunwarnRemovesWarning() {
        console("swarn Bob spam");
        console("swunwarn Bob spam");
        assertEquals(Collections.emptyList(), saved("Bob"));
    }

    @Test
    public void wrongArgumentCountsPrintUsage() {
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/swarn [player Name] [Reason]"), console("swarn Bob"));
        // A name and twelve reason words are too many for swarn, while swunwarn already refuses a
        // name with two reason words.
        assertEquals(ChatColor.RED + "Too many arguments!", console("swarn Bob a b c d e f g h i j k l").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "Too many arguments!", "/swunwarn [player Name] [Reason]"), console("swunwarn Bob a b"));
        // swunwarn with no arguments at all gives Not enough arguments!!, and only that first line
        // is checked.
        assertEquals(ChatColor.RED + "Not enough arguments!!", console("swunwarn").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "To many words!!", "/swcheck [player Name]"), console("swcheck Bob Al"));
        assertEquals(ChatColor.RED + "Not enough words!!", console("swcheck").get(0));
    }

    @Test
    public void swarnWithoutPermissionStoresAndSaysNothing() {
        server.dispatch(new StandInServer.Sender(false, said::add), "swarn Bob spam");
        // said starts empty because JUnit makes a new instance for each test. An empty list here
        // shows the guest got no reply at all, not even a usage line.
        assertEquals(Collections.emptyList(), said);
        // A player with no warnings is reported with empty brackets rather than refused.
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + "Bob has the warning:[]"), console("swcheck Bob"));
    }
}
