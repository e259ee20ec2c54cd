/*
 * Runs the plugin inside a test Server and checks what its players receive. Before each test a new
 * Server in a temporary folder loads and enables the plugin, which writes config.yml there. Tests
 * then feed console lines (a player name followed by a slash command, move or respawn) and read
 * back the messages and potion effects each Player records. A player's messages pile up over every
 * line it sends, so most checks look only at how the text ends. The respawn test waits in real
 * time, because the Server's scheduler runs delayed tasks on its own thread at 50 ms a tick.
 */
package me.dorsato.confuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class confuseTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Path config;

	@Before
	public void start() throws Exception {
		// Each new Server also replaces the static Bukkit.server, so no test sees an earlier
		// test's players or config.
		server = new Server(folder.getRoot());
		config = folder.getRoot().toPath().resolve("plugins/Confuse/config.yml");
	}

	private Player run(String line) throws Exception {
		server.console(line);
		// The first word names the player, whom console creates on first use; a block line creates
		// nobody, so this returns null.
		return server.getPlayer(line.split(" ")[0]);
	}

	private String said(String line) throws Exception {
		return String.join("\n", run(line).messages);
	}

	private void set(String from, String to) throws Exception {
		// Plain text replacement, so a from string that is not found leaves the file unchanged;
		// the reload reply is also added to Steve's messages.
		Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
		run("Steve /confuse reload");
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		String text = new String(Files.readAllBytes(config));
		assertTrue(text.contains("Enabled: true\n  BlockID: 19\n") && text.contains("Effect: BLINDNESS\n"));
	}

	@Test
	public void helpShowsTheCommands() throws Exception {
		for (String line : new String[] { "A /confuse", "B /confuse help", "C /confuse ?" })
			assertTrue(said(line).endsWith("/confuse info"));
	}

	@Test
	public void listShowsTheEffects() throws Exception {
		assertTrue(said("Steve /confuse list").endsWith("weakness / wither"));
	}

	@Test
	public void infoShowsTheConfig() throws Exception {
		String info = said("Steve /confuse info");
		assertTrue(info.contains("Block-ID: §c19.\n") && info.endsWith("Death Duration: §c5 secounds."));
	}

	@Test
	public void reloadReadsTheChangedConfig() throws Exception {
		set("Duration: 5", "Duration: 7");
		assertTrue(said("Steve /confuse info").endsWith("Death Duration: §c7 secounds."));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		List<String> told = new ArrayList<>();
		// Calls onCommand directly, with a lambda as a sender that is not a Player and a null
		// Command.
		server.getPluginManager().getPlugin("Confuse").onCommand(told::add, null, "confuse", new String[0]);
		assertEquals("[§9Only players can use /confuse!]", told.toString());
	}

	@Test
	public void meGivesTheSenderTheEffect() throws Exception {
		Player steve = run("Steve /confuse me speed 5");
		// 5 seconds become 100 ticks at 20 ticks a second.
		assertEquals("[SPEED 100 ticks, amplifier 1]", steve.effects.toString());
		assertEquals("[§6Steve has been speed 'ed for 5 seconds.]", steve.messages.toString());
	}

	@Test
	public void playerGetsTheEffectOnlyWhenOnline() throws Exception {
		// Steve must exist before Alex names him; he stands over air, so the move itself adds
		// nothing.
		Player steve = run("Steve move 0 64 0");
		assertEquals("[§6Steve has been poison 'ed for 3 seconds.]", run("Alex /confuse Steve poison 3").messages.toString());
		assertEquals("[POISON 60 ticks, amplifier 1]", steve.effects.toString());
		// Bob never sent a line, so the server has no player by that name.
		assertTrue(said("Alex /confuse Bob poison 3").endsWith("§9The player is not online!"));
	}

	@Test
	public void unknownEffectGivesNone() throws Exception {
		for (String effect : new String[] { "fly", "s" })
			assertTrue(said("Steve /confuse me " + effect + " 5").endsWith("§9Unknow effect!"));
		assertTrue(server.getPlayer("Steve").effects.isEmpty());
	}

	@Test
	public void blockGivesItsEffect() throws Exception {
		// Standing at 0.5 64 0.5 puts Steve in block 0 64 0, directly above this block with id 19,
		// the config's BlockID.
		run("block 0 63 0 19");
		Player steve = run("Steve move 0.5 64 0.5");
		assertEquals("[CONFUSION 200 ticks, amplifier 1]", steve.effects.toString());
		run("Steve move 0 65 0");
		set("Enabled: true\n  BlockID", "Enabled: false\n  BlockID");
		run("Steve move 0 64 0");
		assertEquals(1, steve.effects.size());
	}

	@Test
	public void respawnGivesTheDeathEffectOnceAfterASecond() throws Exception {
		Player alex = run("Alex respawn");
		// Counted after Alex's respawn, so the scheduler's single thread already exists; Bob's
		// respawn must not start another.
		int threads = Thread.activeCount();
		Player bob = run("Bob respawn");
		assertTrue(alex.effects.isEmpty());
		// 1500 ms is more than the one-second delay being tested, leaving room for thread timing.
		Thread.sleep(1500);
		assertEquals(threads, Thread.activeCount());
		// 100 ticks are the default Death Duration of 5 seconds.
		assertEquals("[BLINDNESS 100 ticks, amplifier 1]", alex.effects.toString());
		assertEquals(alex.effects.toString(), bob.effects.toString());
		// Five more seconds show that the effect is not given a second time.
		Thread.sleep(5000);
		assertEquals(1, alex.effects.size());
		set("Enabled: true\n  Effect", "Enabled: false\n  Effect");
		run("Alex respawn");
		Thread.sleep(1500);
		assertEquals(1, alex.effects.size());
	}

	@Test
	public void disableLogs() throws Exception {
		List<String> logged = new ArrayList<>();
		// The filter returns true from List.add, so every record is still logged after its message
		// is kept.
		Logger.getLogger("Minecraft").setFilter(record -> logged.add(record.getMessage()));
		server.getPluginManager().getPlugin("Confuse").onDisable();
		assertEquals("[Confuse Has Been Disabled!]", logged.toString());
	}
}
