/*
 * Checks that a restart keeps a chest, its items and its passwords: after a new server starts and
 * the shape is placed again, chest 0 is still known, no chest 1 was added, and the open password
 * leads to the saved contents.
 */
package me.evvetix.BigChests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeepTest extends Session {

	@Test
	public void chestsItemsAndPasswordsComeBackAfterARestart() throws Exception {
		run(shape(0, 64, 0));
		run("join ann", "join bob", "rightclick ann 1 65 0", "rightclick ann 1 65 0", "click ann 0", "put ann 9 NAME_TAG 2 Key", "close ann");
		run("rightclick bob 1 64 1", "click bob 1", "rename bob opensesame", "click bob 2", "rename bob editme", "click bob 2", "close bob");
		// One location for each block of the 3 by 3 by 3 shape.
		assertEquals(27, databank().getStringList("bigchests.0.locations").size());
		restart();
		run(shape(0, 64, 0));
		assertTrue(DataBase.contains(0));
		assertFalse(DataBase.contains(1));
		assertEquals("editme", databank().getString("bigchests.0.password.edit"));
		String out = run("join ann", "rightclick ann 1 65 0", "rename ann opensesame", "click ann 2", "show ann");
		assertTrue(out, out.startsWith("ann sees BigChest:0/0\n  8: STAINED_GLASS_PANE x1 §fUp\n  9: NAME_TAG x2 Key\n"));
	}
}
