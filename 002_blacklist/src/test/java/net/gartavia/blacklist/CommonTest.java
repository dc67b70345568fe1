/*
 * Shared JUnit cases for both plugins, each run against a new console Server that loads the
 * compiled classes folder and enables the plugin. Before every case the saved blacklist file is
 * deleted and a handler starts collecting log messages. run sends console lines and returns what
 * they printed. Each subclass passes the permission that lets a player use the command.
 */
package net.gartavia.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What both parts do alike, driven through the stand-in server's console with the part's
 * plugin loaded by its plugin.yml. Runs in target/, so the plugin's files land there.
 */
public abstract class CommonTest {

	/**
	 * The handler attached to this logger is how the enable and disable messages reach the log
	 * list.
	 */
	static final Logger LOGGER = Logger.getLogger("BlackList");
	static final File FILE = new File("plugins/BlackList/blacklist.yml");

	final String permission;
	final List<String> log = new ArrayList<>();
	final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};
	Server server;

	protected CommonTest(String permission) {
		this.permission = permission;
	}

	@Before
	public void start() throws Exception {
		// The file is deleted first and then its folder, because File.delete only removes an empty
		// folder; both calls do nothing if the target is absent.
		FILE.delete();
		FILE.getParentFile().delete();
		// Attached before restart so the enable message from the first load is caught.
		LOGGER.addHandler(handler);
		restart();
	}

	void restart() throws Exception {
		server = new Server();
		// A new Server each time brings new players, a new chest and a new ground; calling restart
		// after stop is how a case reboots the server.
		server.load(new File("classes").toURI().toURL());
	}

	@After
	public void stop() {
		// Disabling the plugin saves its list, and it happens before the handler is removed, so
		// the disable message is still logged.
		server.stop();
		LOGGER.removeHandler(handler);
	}

	/** What the console lines print, trimmed. */
	String run(String... lines) {
		String printed = "";
		for (String line : lines) {
			// Server.run clears its buffer for each line, so each line's output is added exactly
			// once.
			printed += server.run(line);
		}
		return printed.trim();
	}

	@Test
	public void enableCreatesAnEmptyFile() {
		assertTrue(log.contains("Has been enabled."));
		// A length of 0 means the plugin created the file but wrote nothing into it.
		assertEquals(0, FILE.length());
		assertEquals("[BlackList]Currently blacklisted:", run("blacklist"));
	}

	@Test
	public void enableReadsIdsAndExactNamesAndDropsTheRest() throws Exception {
		server.stop();
		// 46 and STONE are kept, 999 matches no material, NOPE names none, and lower-case dirt is
		// dropped because names must match exactly.
		Files.writeString(FILE.toPath(), "- 46\n- STONE\n- 999\n- NOPE\n- dirt\n");
		restart();
		assertEquals("[BlackList]Currently blacklisted: TNT, STONE", run("blacklist"));
	}

	@Test
	public void disableSavesWhatTheNextEnableReads() throws Exception {
		run("blacklist add tnt", "blacklist add 1");
		server.stop();
		assertTrue(log.contains("Has been disabled."));
		// "blacklist add 1" is stored as STONE, the name for id 1.
		assertEquals(List.of("- TNT", "- STONE"), Files.readAllLines(FILE.toPath()));
		restart();
		assertEquals("[BlackList]Currently blacklisted: TNT, STONE", run("blacklist"));
	}

	@Test
	public void listShowsTheEntries() {
		run("blacklist add stone", "blacklist add tnt");
		assertEquals("[BlackList]Currently blacklisted: STONE, TNT", run("blacklist"));
	}

	@Test
	public void addStripsOnlinePlayersOnly() {
		run("join alice", "give alice TNT 3", "give alice DIRT 1", "give bob TNT 2");
		assertEquals("[BlackList]Material 'TNT' blacklisted.", run("blacklist add tnt"));
		// Alice loses her TNT from slot 0 and keeps DIRT in slot 1; bob never joined, so his TNT
		// survives.
		assertEquals("alice: 1:DIRT x1", run("inv alice"));
		assertEquals("bob: 0:TNT x2", run("inv bob"));
	}

	@Test
	public void removeTakesTheEntryOff() {
		run("blacklist add tnt");
		assertEquals("[BlackList]Material 'TNT' removed from blacklist.", run("blacklist remove tnt"));
		assertEquals("[BlackList]Currently blacklisted:", run("blacklist"));
	}

	@Test
	public void repliesById() {
		assertEquals("[BlackList]Material '46' blacklisted.", run("blacklist add 46"));
		assertEquals("[BlackList]Material '46' is already blacklisted.", run("blacklist add 46"));
		assertEquals("[BlackList]Material '999' not found.", run("blacklist add 999"));
		assertEquals("[BlackList]Material '1' is not blacklisted.", run("blacklist remove 1"));
		assertEquals("[BlackList]Material '999' not found.", run("blacklist remove 999"));
		assertEquals("[BlackList]Material '46' removed from blacklist.", run("blacklist remove 46"));
	}

	@Test
	public void repliesByName() {
		run("blacklist add tnt");
		assertEquals("[BlackList]Material 'TNT' is already blacklisted.", run("blacklist add Tnt"));
		assertEquals("[BlackList]Material 'NOPE' not found.", run("blacklist add nope"));
		assertEquals("[BlackList]Material 'STONE' is not blacklisted.", run("blacklist remove stone"));
		assertEquals("[BlackList]Material 'NOPE' not found.", run("blacklist remove nope"));
	}

	@Test
	public void usageAndPermission() {
		String usage = "[BlackList]Usage: /blacklist [add|remove <id/name>]";
		assertEquals(usage, run("blacklist add"));
		assertEquals(usage, run("blacklist add tnt stone"));
		assertEquals(usage, run("blacklist put tnt"));
		run("join alice");
		// Without the permission the command changes nothing, as the empty list in the next line
		// shows.
		assertEquals("to alice: [BlackList]You are not allowed to use this command.", run("as alice blacklist add tnt"));
		assertEquals("[BlackList]Currently blacklisted:", run("blacklist"));
		run("perm alice " + permission);
		assertEquals("to alice: [BlackList]Material 'TNT' blacklisted.", run("as alice blacklist add tnt"));
	}

	@Test
	public void joinStripsListedMaterials() {
		run("blacklist add tnt", "give alice TNT 2", "give alice DIRT 1", "join alice");
		assertEquals("alice: 1:DIRT x1", run("inv alice"));
	}

	@Test
	public void droppedListedItemIsDeletedAndTheDropperSwept() {
		run("blacklist add tnt", "blacklist add stone", "join alice", "give alice TNT 2", "give alice STONE 1", "give alice DIRT 1");
		run("drop alice TNT", "drop alice DIRT");
		// The dropped TNT is deleted from the ground, and the sweep that follows also takes
		// alice's STONE; the dropped DIRT stays.
		assertEquals("ground: [DIRT x1]", run("ground"));
		assertEquals("alice:", run("inv alice"));
	}

	@Test
	public void openingAndClosingSweepTheChestAndItsViewers() {
		run("blacklist add tnt", "join alice", "give chest TNT 1", "give chest DIRT 1", "give alice TNT 1", "open alice");
		assertEquals("chest: 1:DIRT x1", run("inv chest"));
		assertEquals("alice:", run("inv alice"));
		run("give chest TNT 1", "give alice TNT 1", "close alice");
		assertEquals("chest: 1:DIRT x1", run("inv chest"));
		assertEquals("alice:", run("inv alice"));
	}

	@Test
	public void placingAListedBlockIsCancelledAndThePlacerSwept() {
		run("blacklist add tnt", "join alice", "give alice TNT 2", "give alice DIRT 2");
		assertEquals("cancelled", run("place alice TNT"));
		assertEquals("placed", run("place alice DIRT"));
		// The cancelled TNT is taken by the sweep, and DIRT x2 lost one block to the placement,
		// leaving x1 in slot 1.
		assertEquals("alice: 1:DIRT x1", run("inv alice"));
	}
}
