/*
 * Backs a big chest with a list of nine-slot inventories, each holding one row of eight items.
 * InventoryMaker copies six of these rows into each page a player sees.
 */
package me.evvetix.BigChests.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BigChestInventory {
	private int size;
	private List<Inventory> invs = new ArrayList<>();
	private String title;
	public BigChestInventory(int size, String title) {
		this.size = size;
		this.title = title;
		// One row is made for each started block of eight, so size 48 gives 6 rows and size 50
		// gives 7.
		for (int i = 0; i < size; i += 8) {
			Inventory inv = Bukkit.createInventory(null, 9, "Inv");
			invs.add(inv);
		}
	}

	public int getSize() {
		return size;
	}

	public List<Inventory> getInvs() {
		return invs;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("deprecation")
	public void setContent(ItemStack[][] itemstacks) {
		// The array is indexed [slot][row]: row i, slot in comes from itemstacks[in][i], so it
		// needs at least 8 by size/8 entries.
		for (int i = 0; i < (size / 8); i++) {
			for (int in = 0; in < 8; in++) {
				invs.get(i).setItem(in, itemstacks[in][i]);
			}
		}
	}

	public void clear() {
		for (Inventory inv : invs) {
			inv.clear();
		}
	}

	public void setInvs(List<Inventory> invs) {
		this.invs = invs;
	}
}
