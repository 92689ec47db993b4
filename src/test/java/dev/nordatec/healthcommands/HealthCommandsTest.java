package dev.nordatec.healthcommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.nordatec.stubs.StandInServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HealthCommandsTest {
    /**
     * Keeps the real standard output so restore can put it back after each test redirects it into
     * the buffer below.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;
    private Player alex;
    private Player bob;

    @BeforeEach
    void start() throws Exception {
        // Redirection must come before the server is built, since the plug-in's enable message is
        // printed during construction and enablesAndDisables reads it from this buffer.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // Loads the compiled plug-in, so target/classes must already hold the classes and
        // plugin.yml or the constructor throws.
        server = new StandInServer(Path.of("target/classes"));
        server.dispatch("join Alex healthcommands.heal.self healthcommands.heal.others healthcommands.feed.self"
                + " healthcommands.feed.others healthcommands.sethealth.self healthcommands.sethealth.others"
                + " healthcommands.sethunger.self healthcommands.sethunger.others");
        // Bob joins with no permissions, which the permission-denial test relies on.
        server.dispatch("join Bob");
        alex = Bukkit.getPlayerExact("Alex");
        bob = Bukkit.getPlayerExact("Bob");
        // Both start at 10 rather than the stub's default of 20, so healing to 20 shows a change
        // and a refused command can be proven to leave 10.
        alex.setHealth(10);
        bob.setHealth(10);
        alex.setFoodLevel(10);
        bob.setFoodLevel(10);
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    private String run(String line) {
        // Clearing first makes the returned text hold only this line's output, not the setup or
        // earlier commands.
        out.reset();
        server.dispatch(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablesAndDisables() {
        // No run call has reset the buffer yet, so it still contains the output from construction
        // in start.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Health Commands was successfully enabled! Version: 2.0"));
        server.stop();
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Health Commands was successfully disabled! Version: 2.0"));
    }

    @Test
    void healHealsYourselfAndAnother() {
        assertTrue(run("Alex /heal").contains("[Alex] §aYou successfully healed yourself!"));
        assertEquals(20, alex.getHealth());
        // The lowercase "bob" still finds Bob because player lookup lowercases the name.
        assertTrue(run("Alex /heal bob").contains("[Bob] §aYou were healed by §6Alex"));
        assertEquals(20, bob.getHealth());
        // Exact equality also proves nothing else was printed, such as a health change.
        assertEquals("This is a player-only command!\n", run("heal Bob"));
    }

    @Test
    void feedFeedsYourselfAndAnother() {
        assertTrue(run("Alex /feed").contains("[Alex] §aYou successfully fed yourself!"));
        // Starting from 10, the test expects 30; the stub's setFoodLevel stores any int, so no
        // range check alters the value.
        assertEquals(30, alex.getFoodLevel());
        assertTrue(run("Alex /feed Bob").contains("[Bob] §aYou were fed by §6Alex"));
        assertEquals(30, bob.getFoodLevel());
        assertEquals("This is a player-only command!\n", run("feed"));
    }

    @Test
    void healCommandsListsTheCommands() {
        String output = run("Alex /healcommands");
        assertTrue(output.contains("[Alex] §aHealth Commands\n[Alex] §aVersion: §e2.0"));
        assertTrue(output.contains("[Alex] §e/sethunger <HungerLevel> <Player>"));
        // From the console there is no name prefix, and the list is the first thing printed.
        assertTrue(run("healcommands").startsWith("§aHealth Commands\n§aVersion: §e2.0"));
    }

    @Test
    void setHealthSetsYoursAndAnothers() {
        assertTrue(run("Alex /sethealth 6").contains("[Alex] §aYour health was set to §66"));
        assertEquals(6, alex.getHealth());
        // The confirmation for setting another player's health goes to the sender, Alex, whereas
        // for hunger in the next test it goes to the target, Bob.
        assertTrue(run("Alex /sethealth 3 Bob").contains("[Alex] §aThe health of §6Bob§a was successfully set to §63"));
        assertEquals(3, bob.getHealth());
    }

    @Test
    void setHungerSetsYoursAndAnothers() {
        assertTrue(run("Alex /sethunger 6").contains("[Alex] §aYour hunger was successfully set to §66"));
        assertEquals(6, alex.getFoodLevel());
        assertTrue(run("Alex /sethunger 4 Bob").contains("[Bob] §aYour hunger was successfully set to §64"));
        assertEquals(4, bob.getFoodLevel());
    }

    @Test
    void missingPermissionIsNamedAndChangesNothing() {
        // Each case pairs a command line with the tail of its denial message; the line also serves
        // as the assertion message to name the failing case.
        String[][] cases = {
            {"heal", "heal yourself! You need the permission: §ehealthcommands.heal.self"},
            {"heal Alex", "heal someone else! You need the permission: §ehealthcommands.heal.others"},
            {"feed", "feed yourself! You need the permission: §ehealthcommands.feed.self"},
            {"feed Alex", "feed someone else! You need the permission: §ehealthcommands.feed.others"},
            {"sethealth 5", "set your health! You need the permission: §ehealthcommands.sethealth.self"},
            {"sethealth 5 Alex", "set the health of someone! You need the permission: §ehealthcommands.sethealth.others"},
            {"sethunger 5", "set your hunger! You need the permission: §ehealthcommands.sethunger.self"},
            {"sethunger 5 Alex", "set the hunger of someone! You need the permission: §ehealthcommands.sethunger.others"},
        };
        for (String[] c : cases) {
            assertTrue(run("Bob /" + c[0]).contains("[Bob] §cYou don´t have the permission to " + c[1]), c[0]);
        }
        for (Player p : new Player[] {alex, bob}) {
            assertEquals(10, p.getHealth());
            assertEquals(10, p.getFoodLevel());
        }
    }

    @Test
    void playerNotOnline() {
        // Carl never joined, so the lookup finds no player.
        for (String line : new String[] {"heal Carl", "feed Carl", "sethealth 5 Carl", "sethunger 5 Carl"}) {
            assertTrue(run("Alex /" + line).contains("[Alex] §cThis player is not online!"), line);
        }
    }

    @Test
    void setHealthAndHungerNeedANumberAPlayerAndArguments() {
        for (String command : new String[] {"sethealth", "sethunger"}) {
            // Covers no arguments, a non-number, and a non-number followed by a player name; each
            // must print the usage line.
            for (String line : new String[] {command, command + " x", command + " x Bob"}) {
                assertTrue(run("Alex /" + line).contains("[Alex] §aUsage: §e/" + command + " <"), line);
            }
            // Even with a target named, the console is refused, and nothing else is printed.
            assertEquals("This is a player-only command!\n", run(command + " 5 Alex"));
        }
        // Both values lie outside the stub's 0 to 20 range, where setHealth would throw and
        // dispatch would report an internal error, so seeing the usage line shows the plug-in
        // rejects them first.
        for (String line : new String[] {"sethealth 21", "sethealth -1 Bob"}) {
            assertTrue(run("Alex /" + line).contains("[Alex] §aUsage: §e/sethealth <"), line);
        }
        assertEquals(10, alex.getHealth());
        assertEquals(10, bob.getHealth());
        assertEquals(10, bob.getFoodLevel());
    }
}
