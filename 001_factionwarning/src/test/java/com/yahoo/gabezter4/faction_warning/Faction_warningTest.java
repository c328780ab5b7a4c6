/*
 * Checks the Faction_warning plug-in end to end: each test loads it into a StandInServer in a
 * fresh temporary folder, types command lines through console and compares the replies, or
 * config.yml reloaded from disk. Warnings are kept as one key per faction and reason, so one
 * faction can hold several reasons.
 */
package com.yahoo.gabezter4.faction_warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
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
    /**
     * TemporaryFolder gives every test its own empty folder, so no test sees a config.yml written
     * by another.
     */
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
     * Returns said itself rather than a copy, so its contents must be checked before the next
     * console call clears them.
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
        assertTrue(console("fw").contains(ChatColor.GREEN + "Version 3.0.0"));
    }

    @Test
    public void fwhelpListsCommands() {
        assertTrue(console("fwhelp").contains(ChatColor.BLUE + "/fwarn [Faction Name] [Reason] - Warns a faction. "));
    }

    @Test
    public void fwarnSavesKeyOfFactionAndReason() {
        console("fwarn Reds griefing");
        // The key is the faction name, spaces and the reason. Its value is the text NULL, not an
        // absent value.
        assertEquals("NULL", saved().getString("Reds      griefing"));
    }

    @Test
    public void fwcheckListsReasonsOfThatFaction() {
        console("fwarn Reds griefing");
        console("fwarn Reds spam");
        console("fwarn Blues spam");
        // Only keys of Reds are reported, as one list in the order the reasons were warned. The
        // Blues spam warning must not appear.
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + "Reds has the warning:[griefing, spam]"), console("fwcheck Reds"));
    }

    @Test
    public void fwunwarnRemovesThatReason() {
        console("fwarn Reds griefing");
        console("fwarn Reds spam");
        console("fwunwarn Reds griefing");
        assertEquals(Collections.singleton("Reds      spam"), saved().getKeys(false));
    }

    @Test
    public void wrongArgumentCountsPrintUsage() {
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/fwarn [Faction Name] [Reason]"), console("fwarn Reds"));
        // fwarn takes exactly two arguments, so three are too many. Only the first reply line is
        // checked here.
        assertEquals(ChatColor.RED + "Too many arguments!", console("fwarn Reds a b").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "Not enough arguments!!", "/fwunwarn [Faction Name] [Reason]"), console("fwunwarn Reds"));
        assertEquals(ChatColor.RED + "Too many arguments!", console("fwunwarn Reds a b").get(0));
        assertEquals(Arrays.asList(ChatColor.RED + "To many words!!", "/fwcheck [Faction Name]"), console("fwcheck Reds Blues"));
        assertEquals(ChatColor.RED + "Not enough words!!", console("fwcheck").get(0));
    }

    @Test
    public void withoutPermissionNothingIsSaved() {
        console("fwarn Reds spam");
        StandInServer.Sender guest = new StandInServer.Sender(false, said::add);
        server.dispatch(guest, "fwarn Reds griefing");
        server.dispatch(guest, "fwunwarn Reds spam");
        // This later warn by the console saves the file again. A change the guest made only in
        // memory would then reach disk too and fail the check.
        console("fwarn Blues spam");
        assertEquals(new HashSet<>(Arrays.asList("Reds      spam", "Blues      spam")), saved().getKeys(false));
    }
}
