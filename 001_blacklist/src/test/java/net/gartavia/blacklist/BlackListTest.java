/*
 * Runs every CommonTest case with blacklist.* as the permission a player is granted for commands,
 * plus the cases for pickup and click where this plugin behaves in its own way.
 */
package net.gartavia.blacklist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The tests of CommonTest (002's tests), and the cases where 001 differs: pickup and click. */
public class BlackListTest extends CommonTest {

	public BlackListTest() {
		super("blacklist.*");
	}

	@Test
	public void pickupOfAListedItemIsCancelledAndItIsDeleted() {
		run("join bob", "give bob TNT 2", "drop bob TNT", "blacklist add tnt", "join alice", "give alice TNT 1");
		assertEquals("cancelled", run("pickup alice TNT 2"));
		assertEquals("alice:", run("inv alice"));
		assertEquals("ground: []", run("ground"));
	}

	@Test
	public void clickingClearsAListedCursorOrStackAndIsCancelled() {
		// The first click happens before TNT is listed and moves the chest's TNT onto alice's
		// cursor, so afterwards only the cursor holds a listed stack.
		run("join alice", "open alice", "give chest TNT 1", "click alice 0", "blacklist add tnt");
		assertEquals("alice: ; cursor: TNT x1", run("inv alice"));
		// Slot 1 is empty, so this cancel comes from the cursor alone.
		assertEquals("cancelled", run("click alice 1"));
		assertEquals("alice:", run("inv alice"));
		run("give chest TNT 1");
		assertEquals("cancelled", run("click alice 0"));
		assertEquals("chest:", run("inv chest"));
		assertEquals("clicked", run("click alice 0"));
	}
}
