/*
 * Creates an item from a material, an amount and a data value, sets its display name, and copies
 * any lore arguments into a list in order.
 */
package me.evvetix.BigChests.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackBuilder {
	@SuppressWarnings("deprecation")
	public static ItemStack createItemStack(Material mat, int amount, byte data, String dn, String... lore) {
		ItemStack is = new ItemStack(mat, amount, data);
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(dn);
		// A null lore array leaves lore untouched, while no lore arguments set an empty list.
		if (lore != null) {
			List<String> lo = new ArrayList<String>();
			for (String s : lore) {
				lo.add(s);
			}
			meta.setLore(lo);
		}
		is.setItemMeta(meta);
		return is;
	}
}
