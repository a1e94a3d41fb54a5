/*
 * Builds a 54-slot page from six consecutive backing rows, starting at row index site. The title
 * joins the chest title, the ID, a slash and site.
 */
package me.evvetix.BigChests.api;

import java.util.ArrayList;
import java.util.List;

import me.evvetix.BigChests.BigChests;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class InventoryMaker {
	@SuppressWarnings("deprecation")
	public static Inventory makeInventorySite(int site, BigChest bc) {
		List<Inventory> invs = new ArrayList<>();
		// Needs at least site+6 rows; otherwise get throws IndexOutOfBoundsException.
		for (int i = site; i < site + 6; i++) {
			invs.add(bc.getBigChestInventory().getInvs().get(i));
		}
		Inventory inv = Bukkit.createInventory(null, 54, bc.getBigChestInventory().getTitle() + bc.getID() + "/" + site);
		int count = 0;
		for (Inventory invi : invs) {
			for (int i = 0; i < 8; i++) {
				inv.setItem(count, invi.getItem(i));
				count++;
			}
			// Each row's ninth slot is skipped, so row 2, slot 3 lands at 21. Those slots then get
			// the up and down items.
			count++;
		}
		inv.setItem(8, BigChests.upItem);
		inv.setItem(17, BigChests.upItem);
		inv.setItem(26, BigChests.upItem);
		inv.setItem(35, BigChests.downItem);
		inv.setItem(44, BigChests.downItem);
		inv.setItem(53, BigChests.downItem);
		return inv;
	}
}
