/*
 * Runs every CommonTest case with blacklist.commands as the command permission, plus the cases for
 * pickup, click and blacklist.bypass where this plugin behaves in its own way.
 */
package net.gartavia.blacklist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The tests of CommonTest, and the cases where 002 differs: pickup, click and blacklist.bypass. */
public class BlackListTest extends CommonTest {

	public BlackListTest() {
		super("blacklist.commands");
	}

	@Test
	public void pickupOfAListedItemIsCancelledAndItStays() {
		run("join bob", "give bob TNT 2", "drop bob TNT", "blacklist add tnt", "join alice", "give alice TNT 1");
		assertEquals("cancelled", run("pickup alice TNT 2"));
		assertEquals("alice:", run("inv alice"));
		// The pickup is cancelled, but the TNT x2 stack stays on the ground.
		assertEquals("ground: [TNT x2]", run("ground"));
	}

	@Test
	public void clickingAListedStackClearsItAndIsCancelled() {
		run("blacklist add tnt", "join alice", "open alice", "give chest TNT 1");
		assertEquals("cancelled", run("click alice 0"));
		assertEquals("chest:", run("inv chest"));
		assertEquals("clicked", run("click alice 0"));
	}

	@Test
	public void bypassKeepsListedItems() {
		// Both TNT stacks are given before alice joins, so the join sweep is the first thing
		// bypass must get past.
		run("blacklist add tnt", "perm alice blacklist.bypass", "give alice TNT 2", "give alice TNT 1", "join alice");
		assertEquals("alice: 0:TNT x2, 1:TNT x1", run("inv alice"));
		run("drop alice TNT");
		assertEquals("ground: [TNT x2]", run("ground"));
		assertEquals("picked up", run("pickup alice TNT 2"));
		run("open alice", "give chest TNT 1");
		assertEquals("clicked", run("click alice 0"));
		// Nothing was removed: the drop freed slot 0, and the picked-up pair refilled it as the
		// first empty slot.
		assertEquals("alice: 0:TNT x2, 1:TNT x1; cursor: TNT x1", run("inv alice"));
	}
}
