/*
 * Turns one slot of a given inventory into a clickable button. The constructor places the icon and
 * registers the object as a listener. A click on that slot passes the player and the stored chest
 * to the callback, at most once per 500 ms for each player name.
 */
package me.evvetix.BigChests.api;

import me.evvetix.BigChests.BigChests;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InvButton implements Listener {
	private InvButtonClickEvent ibce;
	private Inventory inv;
	private int slot;
	private ItemStack is;
	private BigChest bc;

	@SuppressWarnings("deprecation")
	public InvButton(BigChest bc, Inventory inv, int slot, InvButtonClickEvent e, ItemStack is) {
		Bukkit.getPluginManager().registerEvents(this, BigChests.plugin);
		inv.setItem(slot, is);
		ibce = e;
		this.inv = inv;
		this.is = is;
		this.slot = slot;
		this.bc = bc;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Because equals is used, only clicks in this exact menu are handled. Every click inside
		// it is cancelled, so no item can be moved.
		if ((e.getInventory() == null) || (!e.getInventory().equals(inv))) {
			return;
		}
		e.setCancelled(true);
		if (e.getRawSlot() == slot) {
			// The clicked item must still have the icon's display name.
			if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta()) && (e.getCurrentItem().getItemMeta().getDisplayName().equals(is.getItemMeta().getDisplayName()))) {
				if (InventoryButtonAPI.lastclick.containsKey(e.getWhoClicked().getName())) {
					if (System.currentTimeMillis() - InventoryButtonAPI.lastclick.get(e.getWhoClicked().getName()) >= 500) {
						e.setCancelled(true);
						ibce.onClick((Player) e.getWhoClicked(), bc);
						InventoryButtonAPI.lastclick.put(e.getWhoClicked().getName(), System.currentTimeMillis());
					}
				} else {
					e.setCancelled(true);
					ibce.onClick((Player) e.getWhoClicked(), bc);
					InventoryButtonAPI.lastclick.put(e.getWhoClicked().getName(), System.currentTimeMillis());
				}
			}
		}
	}
}
