/*
 * Tests the plug-in end to end by driving a Server through console lines and comparing the exact
 * text shown, including § colour codes. Before each test the Server is built over a fresh
 * temporary folder, then loads the plug-in from the plugin.yml on the test classpath, which
 * enables it and saves its config.yml there. run clears the Server's shown lines, feeds each
 * console line to handle and returns those lines. editAndReload changes the saved config text and
 * applies it with an op's /simpleserver reload.
 */
package me.dratelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in as the stand-in server loads it: each console line in, the lines shown out.
 */
class SimpleServerMainTest {
    /**
     * JUnit gives each test its own empty folder, so a config saved or edited in one test never
     * reaches another.
     */
    @TempDir
    File folder;
    Server server;
    Path config;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        // Building the Server makes it Bukkit's server and registers an enabled Votifier, both
        // before the plug-in is loaded and enabled.
        server = new Server(folder);
        server.load(getClass().getClassLoader());
        // The path assumes plugin.yml names the plug-in SimpleServer, since the Server keeps each
        // plug-in's data under plugins/NAME.
        config = folder.toPath().resolve("plugins/SimpleServer/config.yml");
    }

    private List<String> run(String... lines) {
        // The returned list is the Server's own list, not a copy, so the next run call empties it;
        // each result has to be checked before running again.
        server.lines.clear();
        for (String line : lines) server.handle(line);
        return server.lines;
    }

    private void editAndReload(String from, String to) throws IOException {
        // String.replace changes every match and does nothing when there is none, so a mistyped
        // from still reloads and only a later assertion fails.
        Files.writeString(config, Files.readString(config).replace(from, to));
        // Admin is given op first because /simpleserver refuses players without it.
        assertEquals(List.of("[Admin] §aReloaded the config.yml!"), run("op Admin", "Admin /simpleserver reload"));
    }

    @Test
    void enableSavesDefaultsAndSeedsOnlyMissingLists() throws Exception {
        String saved = Files.readString(config);
        assertTrue(saved.contains("join-server: '&e%player% joined the server!'"));
        assertTrue(saved.contains("motd:\n- '&bWelcome to my server!'\n- ''\n"));
        assertTrue(saved.contains("links:\n- https://vote1.yourserver.net/\n"));
        assertTrue(saved.contains("vote-rewards:\n- give %player% diamond 1\n"));

        // The saved file is cut down to one custom motd, then a second Server loads the plug-in
        // over the same folder; the motd must survive while missing keys such as player-voting
        // come back.
        Files.writeString(config, "motd:\n- '&cHello'\n");
        new Server(folder).load(getClass().getClassLoader());
        saved = Files.readString(config);
        assertTrue(saved.contains("motd:\n- '&cHello'\n"));
        assertTrue(saved.contains("player-voting: true"));
    }

    @Test
    void pingShowsBothColoredLines() {
        assertEquals(List.of("[motd] §aA SimpleServer server\n§eHave fun!"), run("ping"));
    }

    @Test
    void joinSendsEachEnabledPart() throws IOException {
        // The join message is broadcast last because the Server fires the join event to the
        // plug-in first and only then broadcasts the message the handler left on the event.
        assertEquals(List.of("[Steve] title: §6Welcome | §eSteve", "[Steve] §bWelcome to my server!", "[Steve] ",
                "[Steve] §dThank you for using simpleserver!", "[Steve] §e:) :) :) :): ): ):",
                "[Steve] sound: entity.player.levelup", "[Steve] header: §bWelcome to the server!",
                "[Steve] footer: §7Have fun!", "[broadcast] §eSteve joined the server!"), run("join Steve"));

        // Every "enabled: true" in the file is replaced, so every section with that key is
        // switched off and only the broadcast remains.
        editAndReload("enabled: true", "enabled: false");
        assertEquals(List.of("[broadcast] §eAlex joined the server!"), run("join Alex"));
    }

    @Test
    void quitBroadcastsTheName() {
        // The join is needed because the Server ignores a quit for a name it has not seen and
        // shows nothing.
        run("join Steve");
        assertEquals(List.of("[broadcast] §eSteve left the server!"), run("quit Steve"));
    }

    @Test
    void voteCommandSendsColoredLinks() {
        assertEquals(List.of("[Steve] §bhttps://vote1.yourserver.net/", "[Steve] §bhttps://vote2.yourserver.net/",
                "[Steve] §bhttps://vote3.yourserver.net/"), run("Steve /vote"));
    }

    @Test
    void simpleserverNeedsOpAndShowsHelp() {
        assertEquals(List.of("[Steve] §cYou do not have the required permission to run this command!"),
                run("Steve /simpleserver"));
        // op in the same run changes the Steve player already created, because players are kept by
        // name.
        assertEquals(List.of("[Steve] §7§m§l---------------------", "[Steve] §7",
                "[Steve] §a/simpleserver reload§8 - §ereloads the config!", "[Steve] §a/vote§8 - §eShows the vote links!",
                "[Steve] §7", "[Steve] §7§m§l---------------------"), run("op Steve", "Steve /simpleserver"));
    }

    @Test
    void votingOffHidesLinksAndRewards() throws IOException {
        editAndReload("player-voting: true", "player-voting: false");
        assertEquals(List.of("[Admin] §cVoting is currently not enabled please check back later!"), run("Admin /vote"));
        // Only the absence of /vote is checked, so the other help lines may differ here.
        assertTrue(run("Admin /simpleserver").stream().noneMatch(line -> line.contains("/vote")));
        assertEquals(List.of(), run("vote Steve"));
    }

    @Test
    void voteRunsRewardsForASingleTokenName() {
        assertEquals(List.of("[console] give Steve diamond 1", "[console] tell Steve Thank you for voting!",
                "[console] bc Vote today with /vote", "[broadcast] §aSteve voted for the server!"), run("vote Steve"));
        // The vote name is the rest of the line, so "a b" reaches the plug-in as one name with a
        // space, and nothing is expected.
        assertEquals(List.of(), run("vote a b"));
    }

    @Test
    void voteWithVotifierDisabledTurnsVotingOffAndSavesIt() throws IOException {
        // Votifier's enabled flag is cleared before the vote, so the vote shows nothing and the
        // plug-in is expected to save player-voting as false.
        assertEquals(List.of(), run("disable Votifier", "vote Steve"));
        assertTrue(Files.readString(config).contains("player-voting: false"));
        assertEquals(List.of("[Steve] §cVoting is currently not enabled please check back later!"), run("Steve /vote"));
    }
}
