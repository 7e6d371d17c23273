/*
 * Runs the plug-in end to end: each test starts a fresh server through Host.start in a temporary
 * plugins folder, drives it with command lines sent as a player or as the console, and checks the
 * caught chat lines, the saved config file and the NPCs and holograms that CNPC holds. Every
 * message lands in the shared sent list, which run clears before each command, so each result
 * holds only that command's replies. start and stop wrap every test; a test that restarts the
 * plug-in calls onDisable and start itself.
 */
package synoLor.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static synoLor.brainsynder.Translators.Messages.*;

import synoLor.brainsynder.Events.NPCInteractEvent;
import synoLor.brainsynder.Events.StoreNPCEvent;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import host.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in as the host does and acts as a player standing at 5.5 64 -12.25, facing yaw 90.
 */
class CommandNpcTest {
    /**
     * JUnit gives each test a new empty folder, so no config file carries over between tests.
     */
    @TempDir
    File plugins;
    Core plugin;
    /**
     * Built with a null node set, which grants every permission, as the Host's own player gets
     * when no nodes are given.
     */
    Player alex;
    final List<String> sent = new ArrayList<>();

    /**
     * Host.start makes a new Server and sets it in Bukkit before enabling, so each test sees only
     * its own commands and listeners.
     */
    @BeforeEach
    void start() throws Exception {
        plugin = (Core) Host.start(plugins);
        alex = player(null);
    }

    /**
     * CNPC's NPC list is reached through static calls and outlives each server, so onDisable's
     * despawn is what empties it between tests.
     */
    @AfterEach
    void stop() {
        plugin.onDisable();
    }

    /**
     * A player at the test's standing point whose messages go to sent; nodes are the permission
     * nodes held, null for all.
     */
    Player player(Set<String> nodes) {
        return new Player("Alex", at(5.5, 64, -12.25), nodes) {
            @Override
            public void sendMessage(String message) {
                sent.add(message);
            }
        };
    }

    static Location at(double x, double y, double z) {
        return new Location(Bukkit.getServer().getWorld("world"), x, y, z, 90, 0);
    }

    /**
     * Clears sent, dispatches one line and returns a copy, so later commands cannot change the
     * returned list.
     */
    List<String> run(CommandSender sender, String line) {
        sent.clear();
        Bukkit.getServer().dispatchCommand(sender, line);
        return new ArrayList<>(sent);
    }

    List<String> run(String line) {
        return run(alex, line);
    }

    /**
     * The one line a command sends for message with <id> filled in, e.g. says(SPAWNED, 8); for a
     * message without <id> the id changes nothing, so the router checks pass 0.
     */
    static List<String> says(Messages message, Object id) {
        return Collections.singletonList(message.getTranslation().replace("<id>", "" + id));
    }

    /**
     * Reads config.yml back from disk in the data folder Host names after plugin.yml's name, so
     * checks see what saveConfig wrote rather than the in-memory config.
     */
    FileConfiguration saved() {
        return new FileConfiguration(new File(plugins, "CommandNpc/config.yml"));
    }

    /**
     * Writes two entries to the config with the plug-in stopped, then starts a new server on the
     * same folder, so onEnable must respawn both from disk.
     */
    @Test
    void startRespawnsStoredNpcsAndCountsOnFromTheHighestId() throws Exception {
        plugin.onDisable();
        // Id 7 is in another world and its name holds a colon; the name's second part, B, shows as
        // the second hologram.
        plugin.finalizeNpcData(7, new Location(Bukkit.getServer().getWorld("nether"), 1, 2, 3, 4, 5), "A:B", "S", "say a");
        plugin.finalizeNpcData(3, at(0, 0, 0), "C", "T", "say c");
        start();

        assertEquals(2, CNPC.getcNPCs().size());
        NPCStore seven = CNPC.getNPC(7);
        Location loc = seven.getNpc().getEntity().getLocation();
        assertEquals("nether", loc.getWorld().getName());
        assertEquals(3, loc.getZ());
        assertEquals(5, loc.getPitch());
        assertEquals("B", seven.getStands().get(1).getLine(0));
        assertEquals("T", ((SkinnableEntity) CNPC.getNpc(3).getEntity()).getSkinName());
        assertEquals("say c", CNPC.getNPC(3).getCommand());
        // The next id is one above the highest stored key (7), giving 8, not one above the count
        // of 2, because onEnable keeps size as the largest id read.
        assertEquals(says(SPAWNED, 8), run("commandnpc create D E say d"));
    }

    /**
     * Eight usage lines, the first showing create's aliases, usage and description in green; help
     * must give exactly the same list.
     */
    @Test
    void usageListsEveryCommandAloneAndUnderHelp() {
        List<String> usage = run("commandnpc");
        assertEquals(8, usage.size());
        assertEquals(ChatColor.GREEN + "/commandnpc (create|c) <name> <skinname> <command> - Create a CommandNPC.", usage.get(0));
        assertEquals(usage, run("commandnpc help"));
    }

    /**
     * Alex stands at 5.5 64 -12.25 facing yaw 90, so the NPC and its config entry take that place
     * and facing; the skin is the second word and the rest form the command.
     */
    @Test
    void createStoresAndSpawnsTheNpcWhereThePlayerStands() {
        assertEquals(says(SPAWNED, 1), run("commandnpc create Bob Steve say hi"));
        FileConfiguration c = saved();
        assertEquals("Bob", c.getString("CNPC.1.DisplayName"));
        assertEquals("Steve", c.getString("CNPC.1.SkinName"));
        assertEquals("say hi", c.getString("CNPC.1.Command"));
        assertEquals("world", c.getString("CNPC.1.World"));
        assertEquals(-12.25, c.getDouble("CNPC.1.Z"));
        assertEquals(90, c.getDouble("CNPC.1.Yaw"));
        SkinnableEntity bob = (SkinnableEntity) CNPC.getNpc(1).getEntity();
        assertEquals(5.5, bob.getLocation().getX());
        assertEquals("Steve", bob.getSkinName());

        // The colon splits the name into two holograms, and underscores in the second part show as
        // spaces.
        run("commandnpc c A:B_C S cmd");
        List<Hologram> stands = CNPC.getNPC(2).getStands();
        assertEquals(2, stands.size());
        // The first hologram is 2.75 above Y 64 (66.75) and the next 0.23 lower (66.52), compared
        // with a tolerance since the double subtraction need not land exactly.
        assertEquals(66.75, stands.get(0).getLocation().getY());
        assertEquals("B C", stands.get(1).getLine(0));
        assertEquals(66.52, stands.get(1).getLocation().getY(), 1e-9);

        // With StoreNPCEvent cancelled, the third NPC must be neither stored under id 3 nor left
        // spawned.
        Refuse refuse = new Refuse();
        Bukkit.getServer().getPluginManager().registerEvents(refuse, plugin);
        run("commandnpc c Eve S cmd");
        assertNull(CNPC.getNPC(3));
        assertFalse(refuse.refused.getNpc().isSpawned());
    }

    /**
     * Cancels every StoreNPCEvent and keeps the store it saw, so the test can check the refused
     * NPC.
     */
    public static class Refuse implements Listener {
        NPCStore refused;

        @EventHandler
        public void onStore(StoreNPCEvent e) {
            refused = e.getStore();
            e.setCancelled(true);
        }
    }

    /**
     * Removing sends its message between two headers, deletes the config entry and despawns the
     * NPC and its hologram; a second remove by alias finds nothing and reports the missing NPC.
     */
    @Test
    void removeDestroysTheNpcAndItsEntry() {
        run("commandnpc create Bob Steve say hi");
        NPCStore bob = CNPC.getNPC(1);
        String header = HEADER.getTranslation();
        assertEquals(Arrays.asList(header, says(REMOVE, 1).get(0), header), run("commandnpc remove 1"));
        assertNull(saved().get("CNPC.1"));
        assertNull(CNPC.getNPC(1));
        assertFalse(bob.getNpc().isSpawned());
        assertTrue(bob.getStands().get(0).isDeleted());
        assertEquals(Arrays.asList(header, says(MISSING_NPC, 1).get(0), header), run("commandnpc r 1"));
    }

    @Test
    void listShowsEachNpcByIdAndName() {
        run("commandnpc create Bob Steve say hi");
        run("commandnpc create &aShop_Keeper Steve say hi");
        String header = HEADER.getTranslation();
        assertEquals(Arrays.asList(header, "Id: 1 - Bob", "Id: 2 - \u00a7aShop Keeper", header), run("commandnpc l"));
    }

    /**
     * Once sc 1 null is run, info leaves out the Command line; the id 001 reads as 1, and numbers
     * are padded to three digits each side of the point, so -12.25 shows as -012.250.
     */
    @Test
    void infoShowsTheNpcAndLeavesOutANullCommand() {
        run("commandnpc create Bob Steve say hi");
        // While a command is set, info shows it with a leading slash.
        assertTrue(run("commandnpc info 1").contains("    Command: /say hi"));
        run("commandnpc sc 1 null");
        String header = HEADER.getTranslation();
        assertEquals(Arrays.asList(header, "Id: 1", "    DisplayName: Bob", "    SkinName: Steve", "    World: world",
                "    Location: ", "      X: 005.500", "      Y: 064.000", "      Z: -012.250", "      Yaw: 090.000",
                "      Pitch: 000.000", header), run("commandnpc i 001"));
    }

    /**
     * The new skin must reach both the spawned entity and the saved config.
     */
    @Test
    void setskinChangesTheSkin() {
        run("commandnpc create Bob Steve say hi");
        assertEquals(says(UPDATED, 1), run("commandnpc ss 1 Alex"));
        assertEquals("Alex", ((SkinnableEntity) CNPC.getNpc(1).getEntity()).getSkinName());
        assertEquals("Alex", saved().getString("CNPC.1.SkinName"));
    }

    /**
     * Renaming deletes the old hologram and adds one per part of the name, here §aNew and Name;
     * the test reads the last two stands in the list.
     */
    @Test
    void setnameReplacesTheHolograms() {
        run("commandnpc create Bob Steve say hi");
        Hologram old = CNPC.getNPC(1).getStands().get(0);
        assertEquals(says(UPDATED, 1), run("commandnpc sn 1 &aNew:Name"));
        assertTrue(old.isDeleted());
        List<Hologram> stands = CNPC.getNPC(1).getStands();
        assertEquals("\u00a7aNew", stands.get(stands.size() - 2).getLine(0));
        assertEquals("Name", stands.get(stands.size() - 1).getLine(0));
        assertEquals("\u00a7aNew:Name", saved().getString("CNPC.1.DisplayName"));
    }

    /**
     * Every word after the id is joined with spaces and its & colour codes translated before the
     * command is kept and saved.
     */
    @Test
    void setcommandJoinsTheArgumentsWithColours() {
        run("commandnpc create Bob Steve say hi");
        assertEquals(says(UPDATED, 1), run("commandnpc sc 1 msg &aHi there"));
        assertEquals("msg \u00a7aHi there", CNPC.getNPC(1).getCommand());
        assertEquals("msg \u00a7aHi there", saved().getString("CNPC.1.Command"));
    }

    /**
     * An unknown sub-command, a player holding only CommandNpc.info trying create, and create with
     * too few words each get one refusal line; a console sender gets no reply to list, and none of
     * this creates an NPC.
     */
    @Test
    void routerRefusesWhatItCannotRun() {
        assertEquals(says(UNKNOWN_CMD, 0), run("commandnpc nope"));
        assertEquals(says(NO_PERMISSION, 0), run(player(Collections.singleton("CommandNpc.info")), "commandnpc c Bob Steve say hi"));
        assertEquals(says(MISSING_ARG, 0), run("commandnpc create Bob Steve"));
        assertEquals(Collections.emptyList(), run(new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public boolean hasPermission(String node) {
                return true;
            }

            public void sendMessage(String message) {
                sent.add(message);
            }
        }, "commandnpc list"));
        assertTrue(CNPC.getcNPCs().isEmpty());
    }

    /**
     * Records each NPCInteractEvent; the test's say command writes here too, so one list shows the
     * order of events and commands.
     */
    public static class Clicks implements Listener {
        final List<String> seen = new ArrayList<>();

        @EventHandler
        public void onInteract(NPCInteractEvent e) {
            seen.add("clicked " + e.getClicked().getId() + " by " + e.getClicker().getName());
        }
    }

    /**
     * The first click runs say as the player; with CommandFromConsole set after start, the same
     * click runs it as the console, so the setting is read on each click.
     */
    @Test
    void rightClickRunsTheStoredCommandAsPlayerOrConsole() {
        Clicks clicks = new Clicks();
        // A say command registered straight in the server's command map that records who ran it
        // and with which words.
        PluginCommand say = new PluginCommand("say");
        say.setExecutor((sender, command, label, args) -> clicks.seen.add(sender.getName() + " says " + String.join(" ", args)));
        Bukkit.getServer().commands.put("say", say);
        Bukkit.getServer().getPluginManager().registerEvents(clicks, plugin);
        run("commandnpc create Bob Steve say hi");
        NPCRightClickEvent click = new NPCRightClickEvent(CNPC.getNpc(1), alex);

        Bukkit.getServer().getPluginManager().callEvent(click);
        plugin.getConfig().set("CommandFromConsole", true);
        Bukkit.getServer().getPluginManager().callEvent(click);
        // Made through the library's registry but unknown to CNPC, so Core's handler returns
        // before firing NPCInteractEvent and nothing is recorded.
        NPC stranger = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "");
        Bukkit.getServer().getPluginManager().callEvent(new NPCRightClickEvent(stranger, alex));
        assertEquals(Arrays.asList("clicked 1 by Alex", "Alex says hi", "clicked 1 by Alex", "CONSOLE says hi"), clicks.seen);
    }

    @Test
    void stopDespawnsEveryNpc() {
        run("commandnpc create Bob Steve say hi");
        run("commandnpc create Eve Eve say hi");
        // Copied first, since onDisable leaves getcNPCs empty.
        List<NPCStore> stores = new ArrayList<>(CNPC.getcNPCs());
        plugin.onDisable();
        for (NPCStore store : stores) {
            assertFalse(store.getNpc().isSpawned());
            assertTrue(store.getStands().get(0).isDeleted());
        }
        assertTrue(CNPC.getcNPCs().isEmpty());
    }

    /**
     * Ids follow the highest one handed out, so removing 2 leaves a gap and the next NPC gets 4,
     * while NPC 3 keeps its id, entry and name.
     */
    @Test
    void idsOnlyGrowAfterRemovingAMiddleNpc() {
        run("commandnpc create A S say a");
        run("commandnpc create B S say b");
        run("commandnpc create C S say c");
        run("commandnpc remove 2");
        assertEquals(says(SPAWNED, 4), run("commandnpc create D S say d"));
        assertEquals("C", saved().getString("CNPC.3.DisplayName"));
        assertEquals("C", CNPC.getNPC(3).getDisplayName());
    }

    /**
     * Chunk coordinates are block coordinates over 16, floored: x -0.5 lies in chunk -1 rather
     * than 0, and z -17 in chunk -2 since -17/16 is -1.0625.
     */
    @Test
    void isInChunkFloorsNegativeCoordinates() {
        NPCStore store = new NPCStore(null, "1", "n", "s", "c", at(-0.5, 64, -17));
        assertTrue(store.isInChunk(new Chunk(-1, -2)));
        assertFalse(store.isInChunk(new Chunk(0, -1)));
    }
}
