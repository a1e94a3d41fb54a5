/*
 * Tests starting, stopping and building. Enabling creates databank.db, and the open view is saved
 * only at stop. An empty-handed right-click on a complete shape builds a chest, unless a block is
 * wrong or the player sneaks or holds an item.
 */
package me.evvetix.BigChests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.junit.Test;

public class StartAndBuildTest extends Session {

	@Test
	public void startEnablesThePluginAndStopSavesTheOpenView() throws Exception {
		run();
		assertTrue(new File(PLUGINS, "BigChests/databank.db").exists());
		run(shape(0, 64, 0));
		String out = run("join ann", "rightclick ann 1 65 0", "rightclick ann 1 65 0", "click ann 0", "put ann 0 CHEST 3", "show ann");
		assertTrue(out, out.contains("ann sees BigChest:0/0\n  0: CHEST x3\n  8: STAINED_GLASS_PANE x1 §fUp"));
		// While ann still has the view open, nothing is stored; stop writes it.
		assertNull(stored(0, 0, 0));
		run("stop");
		assertEquals(Material.CHEST, stored(0, 0, 0).getType());
	}

	@Test
	public void anEmptyHandedClickOnTheWoodBuildsChestsNumberedFromZero() throws Exception {
		run(shape(0, 64, 0));
		run(shape(10, 64, 0));
		assertEquals("[ann] BigChest created!\n", run("join ann", "rightclick ann 1 64 1"));
		assertEquals("[ann] BigChest created!\n", run("rightclick ann 11 66 1"));
		assertEquals(27, databank().getStringList("bigchests.0.locations").size());
		// Entry 13 of chest 1's list is its core at 11,65,1, stored as world;x;y;z.
		assertEquals("world;11;65;1", databank().getStringList("bigchests.1.locations").get(13));
	}

	@Test
	public void aWrongBlockASneakOrAnItemInHandBuildsNoChest() throws Exception {
		run(shape(0, 64, 0));
		// Each wrong block is reported with its coordinates, and no chest is built.
		assertEquals("[ann] Wrong block at: 0,64,0!\n[ann] Wrong block at: 2,66,2!\n",
				run("set 0 64 0 WOOD", "set 2 66 2 CHEST", "join ann", "rightclick ann 1 65 0"));
		run("set 0 64 0 IRON_BLOCK", "set 2 66 2 IRON_BLOCK");
		assertEquals("", run("sneak ann on", "rightclick ann 1 65 0", "sneak ann off", "hold ann CHEST", "rightclick ann 1 65 0"));
		assertFalse(databank().getKeys(false).contains("bigchests"));
		assertEquals("[ann] BigChest created!\n", run("hold ann none", "rightclick ann 1 65 0"));
	}
}
