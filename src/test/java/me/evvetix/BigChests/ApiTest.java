/*
 * Tests what the plug-in offers other plug-ins: the events fired when a big chest opens and when
 * its page changes, the filling and clearing of a BigChestInventory's pages, and StringHandler's
 * comparison of the server's version.
 */
package me.evvetix.BigChests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.evvetix.BigChests.api.BigChestInventory;
import me.evvetix.BigChests.api.BigChestOpenEvent;
import me.evvetix.BigChests.api.ChangeSiteEvent;
import me.evvetix.BigChests.api.StringHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ApiTest extends Session {

	public static class Heard implements Listener {
		final List<String> events = new ArrayList<>();

		@EventHandler
		public void onOpen(BigChestOpenEvent e) {
			events.add("open " + e.getBigChest().getID() + " by " + e.getPlayer().getName());
		}

		@EventHandler
		public void onChangeSite(ChangeSiteEvent e) {
			events.add(e.getAction() + " to " + e.getNewSite());
		}
	}

	@Test
	public void otherPluginsHearOpeningsAndPageChanges() throws Exception {
		// The empty run starts the server and enables the plug-in before the listener is
		// registered under BigChests.plugin.
		run();
		Heard heard = new Heard();
		Bukkit.getPluginManager().registerEvents(heard, BigChests.plugin);
		run(shape(0, 64, 0));
		// The first right-click builds chest 0 and the second opens its menu; slot 0 opens the
		// contents, 44 is a Down button and 8 an Up button, so the page goes 0, 1, 0.
		run("join ann", "rightclick ann 1 65 0", "rightclick ann 1 65 0", "click ann 0", "click ann 44", "click ann 8");
		assertEquals("[open 0 by ann, DOWN to 1, UP to 0]", heard.events.toString());
	}

	@Test
	public void setContentFillsEveryRowAndClearEmptiesThem() {
		BigChestInventory bci = new BigChestInventory(240, "BigChest:");
		ItemStack[][] content = new ItemStack[8][30];
		content[7][29] = new ItemStack(Material.CHEST, 1, (short) 0);
		content[0][0] = new ItemStack(Material.WOOD, 1, (short) 0);
		bci.setContent(content);
		// The array is indexed slot first and page second: content[7][29] shows in slot 7 of page
		// 29.
		assertEquals(Material.CHEST, bci.getInvs().get(29).getItem(7).getType());
		assertEquals(Material.WOOD, bci.getInvs().get(0).getItem(0).getType());
		bci.clear();
		for (Inventory inv : bci.getInvs()) {
			assertNull(inv.getItem(0));
			assertNull(inv.getItem(7));
		}
	}

	@Test
	public void isSameComparesMajorAndMinorOfTheServersVersion() {
		// A third number on either side is left out of the comparison: 1.9.4 matches 1.9, and 1.9
		// matches 1.9.2.
		assertTrue(StringHandler.isSame("git-Spigot-1 (MC: 1.9.4)", "1.9"));
		assertTrue(StringHandler.isSame("git-Spigot-1 (MC: 1.9)", "1.9.2"));
		assertFalse(StringHandler.isSame("git-Spigot-1 (MC: 1.9.4)", "1.8"));
		assertFalse(StringHandler.isSame("git-Spigot-1 (MC: 2.9.4)", "1.9"));
	}
}
