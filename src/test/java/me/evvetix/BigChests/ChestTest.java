/*
 * Tests a built chest in use: its menu, storing items with one viewer at a time, turning pages,
 * the password lock and breaking the chest. Before each test, build places a complete shape at
 * 0,64,0 with its diamond core at 1,65,1, and ann's right-click on the wood at 1,65,0 makes it
 * chest 0.
 */
package me.evvetix.BigChests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Before;
import org.junit.Test;

public class ChestTest extends Session {
	/**
	 * Slot 0 of the menu opens the contents and slot 1 the password lock.
	 */
	private static final String MENU = "ann sees Menu:zPXm8\n  0: CHEST x1 §fOpen Inventory\n  1: INK_SACK x1 §fPasswordLock\n";
	private static final String ONLY_ONE = "[bob] §cOnly one person at the same time can open a BigChest!\n";

	@Before
	public void build() throws Exception {
		run(shape(0, 64, 0));
		run("join ann", "join bob", "rightclick ann 1 65 0");
	}

	@Test
	public void aRightClickOnACompleteChestOpensItsMenu() throws Exception {
		assertEquals(MENU, run("rightclick ann 2 66 2", "show ann"));
		assertEquals("ann sees nothing\n", run("close ann", "sneak ann on", "rightclick ann 2 66 2", "show ann"));
		// With the iron corner at 2,66,2 broken the shape is incomplete, and a click on the
		// opposite corner opens nothing.
		assertEquals("ann sees nothing\n", run("sneak ann off", "break ann 2 66 2", "rightclick ann 0 64 0", "show ann"));
	}

	@Test
	public void itemsPutInAreStoredAndOnePlayerAtATimeHasTheChestOpen() throws Exception {
		run("rightclick ann 1 65 0", "click ann 0", "put ann 0 CHEST 5 Gold", "put ann 52 NAME_TAG 1");
		assertEquals(ONLY_ONE + "bob sees nothing\n", run("rightclick bob 1 65 0", "click bob 0", "show bob"));
		run("close ann");
		assertEquals(Material.CHEST, stored(0, 0, 0).getType());
		// The right column holds the page buttons, Up in 8, 17 and 26 and Down in 35, 44 and 53;
		// cid, who joins later, sees both items ann left.
		assertEquals("cid sees BigChest:0/0\n  0: CHEST x5 Gold\n  8: STAINED_GLASS_PANE x1 §fUp\n  17: STAINED_GLASS_PANE x1 §fUp\n"
				+ "  26: STAINED_GLASS_PANE x1 §fUp\n  35: STAINED_GLASS_PANE x1 §fDown\n  44: STAINED_GLASS_PANE x1 §fDown\n"
				+ "  52: NAME_TAG x1\n  53: STAINED_GLASS_PANE x1 §fDown\n", run("join cid", "rightclick cid 1 65 0", "click cid 0", "show cid"));
	}

	@Test
	public void upAndDownTurnPagesWithinTheStoredRows() throws Exception {
		run("rightclick ann 1 65 0", "click ann 0", "put ann 9 CHEST 1 Row1");
		// Down moves the view one stored row, not a whole page: the item put in slot 9, row 1, now
		// shows in slot 0 of view BigChest:0/1.
		String out = run("click ann 35", "show ann");
		assertTrue(out, out.startsWith("ann sees BigChest:0/1\n  0: CHEST x1 Row1\n"));
		assertEquals(Material.CHEST, stored(0, 1, 0).getType());
		assertEquals(ONLY_ONE, run("rightclick bob 1 65 0", "click bob 0"));
		// The Up at slot 8 returns to row 0; the Up at slot 17 then finds the top, and the view
		// stays at 0/0.
		out = run("click ann 8", "click ann 17", "show ann");
		assertTrue(out, out.startsWith("ann sees BigChest:0/0\n  8: STAINED_GLASS_PANE x1 §fUp\n  9: CHEST x1 Row1\n"));
		// Twenty-five Down clicks from row 0 end at row 24, so the last click found the bottom and
		// changed nothing.
		String[] downs = new String[25];
		Arrays.fill(downs, "click ann 53");
		run(downs);
		assertTrue(run("show ann").startsWith("ann sees BigChest:0/24\n"));
	}

	@Test
	public void aPasswordLockAsksForTheOpenOrTheEditPassword() throws Exception {
		assertEquals("ann sees Repairing\n  0: NAME_TAG x1 password to open\nann sees Repairing\n  0: NAME_TAG x1 password to edit\n" + MENU,
				run("rightclick ann 1 65 0", "click ann 1", "show ann", "rename ann sesame", "click ann 2", "show ann", "rename ann admin", "click ann 2", "show ann"));
		assertEquals("sesame", databank().getString("bigchests.0.password.open"));
		assertEquals("admin", databank().getString("bigchests.0.password.edit"));
		// With the lock set, a right-click asks for a password: a wrong one closes all with a
		// message, the open password shows the contents and the edit password the menu.
		assertEquals("ann sees Repairing\n  0: NAME_TAG x1 password\n", run("close ann", "rightclick ann 1 65 0", "show ann"));
		assertEquals("[ann] §cWrong Password!\nann sees nothing\n", run("rename ann admin!", "click ann 2", "show ann"));
		assertTrue(run("rightclick ann 1 65 0", "rename ann sesame", "click ann 2", "show ann").startsWith("ann sees BigChest:0/0\n"));
		assertEquals(MENU, run("close ann", "rightclick ann 1 65 0", "rename ann admin", "click ann 2", "show ann"));
		// Two clicks on a button less than 500 ms apart count once: the lock goes off and stays off.
		Thread.sleep(500);
		assertEquals(MENU, run("click ann 1", "click ann 1", "show ann"));
		assertNull(databank().getString("bigchests.0.password.open"));
		assertNull(databank().getString("bigchests.0.password.edit"));
		assertEquals(MENU, run("close ann", "rightclick ann 1 65 0", "show ann"));
	}

	@Test
	public void breakingTheCoreDropsTheItemsAndRemovesTheChest() throws Exception {
		run("rightclick ann 1 65 0", "click ann 0", "put ann 0 CHEST 1", "put ann 52 NAME_TAG 3", "close ann");
		// Breaking a wood block that is not the core drops nothing and keeps chest 0.
		assertEquals("", run("break ann 1 64 1"));
		assertTrue(DataBase.contains(0));
		// A break that another plug-in cancelled leaves the chest as it is.
		BlockBreakEvent cancelled = new BlockBreakEvent(Bukkit.getWorld("world").getBlockAt(1, 65, 1));
		cancelled.setCancelled(true);
		Bukkit.getPluginManager().callEvent(cancelled);
		assertTrue(DataBase.contains(0));
		assertEquals("dropped CHEST x1 at 1,65,1\ndropped NAME_TAG x3 at 1,65,1\n", run("break ann 1 65 1"));
		assertFalse(DataBase.contains(0));
		// The blocks set back make the shape complete again, yet no chest is left there, so a
		// right-click on its corner opens no menu.
		assertEquals("bob sees nothing\n", run("set 1 65 1 DIAMOND_BLOCK", "set 1 64 1 WOOD", "rightclick bob 0 64 0", "show bob"));
	}
}
