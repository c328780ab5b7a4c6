/*
 * Checks the Faction_warning plug-in end to end: each test loads it into a StandInServer in a
 * fresh temporary folder, types command lines through console and compares the replies, or
 * config.yml reloaded from disk. Each faction is one key holding a single reason, whose words are
 * stored run together.
 */
package com.yahoo.gabezter4.faction_warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Drives Faction_warning through the stand-in server, as typed at the console. */
public class Faction_warningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> said = new ArrayList<>();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(folder.getRoot(), Collections.<String>emptyList());
        server.load();
    }

    /**
     * Returns said itself rather than a copy, so callers must read it before the next console call
     * clears it.
     */
    private List<String> console(String line) {
        said.clear();
        server.dispatch(new StandInServer.Sender(true, said::add), line);
        return said;
    }

    private File config() {
        return new File(folder.getRoot(), "plugins/Faction_warning/config.yml");
    }

    private YamlConfiguration saved() {
        return YamlConfiguration.loadConfiguration(config());
    }

    @Test
    public void enableWritesConfig() {
        assertTrue(config().exists());
    }

    @Test
    public void fwPrintsVersion() {
        assertTrue(console("fw").contains(ChatColor.GREEN + "Version 3.1.0"));
    }

    @Test
    public void fwhelpListsCommands() {
        assertTrue(console("fwhelp").contains(ChatColor.BLUE + "/fwarn [Faction Name] [Reason] - Warns a faction. "));
    }

    @Test
    public void fwarnSavesJoinedReason() {
        console("fwarn Reds griefing badly");
        // The reason words after the faction are joined with no separator, so griefing badly is
        // stored as griefingbadly.
        assertEquals("griefingbadly", saved().getString("Reds"));
    }

    @Test
    public void fwcheckRepliesWithWarning() {
        console("fwarn Reds griefing");
        // The reply shows the stored string itself, without list brackets.
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + "Reds has the warning:griefing"), console("fwcheck Reds"));
    }

    @Test
    public void fwunwarnRemovesWarning() {
        console("fwarn Reds griefing");
        console("fwunwarn Reds");
        // fwunwarn is given only the faction and removes its whole key, so getString gives null.
        assertNull(saved().getString("Reds"));
    }

    @Test
    public void wrongArgumentCountsPrintUsage() {
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/fwarn [Faction Name] [Reason]"), console("fwarn Reds"));
        // Reds followed by twelve words, thirteen arguments in all, is refused as too many. Only
        // the first reply line is checked.
        assertEquals(ChatColor.RED + "Too many arguments!", console("fwarn Reds a b c d e f g h i j k l").get(0));
        // Three arguments are already too many for fwunwarn, which the earlier test runs with the
        // faction alone.
        assertEquals(Arrays.asList(ChatColor.RED + "Too many arguments!", "/fwunwarn [Faction Name] [Reason]"), console("fwunwarn Reds a b"));
        assertEquals(ChatColor.RED + "Not enough arguments!!", console("fwunwarn").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "To many words!!", "/fwcheck [Faction Name]"), console("fwcheck Reds Blues"));
        assertEquals(ChatColor.RED + "Not enough words!!", console("fwcheck").get(0));
    }

    @Test
    public void fwarnWithoutPermissionIsNotSaved() {
        console("fwarn Blues spam");
        server.dispatch(new StandInServer.Sender(false, said::add), "fwarn Reds griefing");
        server.dispatch(new StandInServer.Sender(false, said::add), "fwunwarn Blues");
        // This later warn by the console saves again, so anything the guests changed only in
        // memory would reach disk as well.
        console("fwarn Greens spam");
        assertNull(saved().getString("Reds"));
        assertEquals("spam", saved().getString("Blues"));
    }
}
