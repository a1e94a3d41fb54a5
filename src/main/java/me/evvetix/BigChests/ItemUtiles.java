/*
 * Decides whether two stacks count as the same button by type, data value and display name,
 * ignoring amount and other meta.
 */
package me.evvetix.BigChests;

import org.bukkit.inventory.ItemStack;

public class ItemUtiles {

	public static boolean isSame(ItemStack s1, ItemStack s2){
		if(s2 == null && s1 == null) return true;
		if(s1 == null || s2 == null) return false;
		if(!s1.getType().equals(s2.getType())) return false;
		if(!(s1.getData().getData()==s2.getData().getData())) return false;
		// Two stacks without meta match on type and data alone; if either has meta, both need
		// display names that are exactly equal.
		if(!(!s1.hasItemMeta() && !s2.hasItemMeta())){
			if(!s1.hasItemMeta() || !s2.hasItemMeta()) return false;
			if(!s1.getItemMeta().hasDisplayName() || !s2.getItemMeta().hasDisplayName()) return false;
			if(!s1.getItemMeta().getDisplayName().equals(s2.getItemMeta().getDisplayName())) return false;
		}
		return true;
	}
	
	
	
}
