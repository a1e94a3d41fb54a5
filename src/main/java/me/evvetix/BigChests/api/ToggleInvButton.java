/*
 * Two-state button in one inventory slot. The constructor shows the on or off icon for the
 * starting state and registers the object as a listener. Each accepted click flips the state,
 * swaps the icon, reopens the inventory and passes the new state to the callback. Clicks are
 * limited to one per 500 ms for each player name, through the map shared with InvButton.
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

public class ToggleInvButton implements Listener {
	private ToggleInvButtonClickEvent ibce;
	private Inventory inv;
	private int slot;
	private ItemStack ison;
	private ItemStack isoff;
	private boolean state;

	/**
	 * The off icon comes before the on icon in the parameter order.
	 */
	@SuppressWarnings("deprecation")
	public ToggleInvButton(Inventory inv, int slot, ToggleInvButtonClickEvent e, ItemStack isoff, ItemStack ison, boolean state) {
		Bukkit.getPluginManager().registerEvents(this, BigChests.plugin);
		if (state) {
			inv.setItem(slot, ison);
		} else {
			inv.setItem(slot, isoff);
		}
		ibce = e;
		this.inv = inv;
		this.ison = ison;
		this.isoff = isoff;
		this.slot = slot;
		this.state = state;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// As in InvButton, every click in this exact inventory is cancelled, even clicks outside
		// the button slot.
		if ((e.getInventory() == null) || (!e.getInventory().equals(inv))) {
			return;
		}
		e.setCancelled(true);
		if (e.getRawSlot() == slot) {
			// Unlike InvButton, any item with meta is accepted here, because the icon changes with
			// the state.
			if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta())) {
				if (InventoryButtonAPI.lastclick.containsKey(e.getWhoClicked().getName())) {
					if (System.currentTimeMillis() - InventoryButtonAPI.lastclick.get(e.getWhoClicked().getName()) >= 500) {
						e.setCancelled(true);
						if (state) {
							inv.setItem(slot, isoff);
							state = false;
						} else {
							inv.setItem(slot, ison);
							state = true;
						}
						((Player) e.getWhoClicked()).openInventory(inv);
						ibce.onClick((Player) e.getWhoClicked(), state);
						InventoryButtonAPI.lastclick.put(e.getWhoClicked().getName(), System.currentTimeMillis());
					}
				} else {
					e.setCancelled(true);
					if (state) {
						inv.setItem(slot, isoff);
						state = false;
					} else {
						inv.setItem(slot, ison);
						state = true;
					}
					((Player) e.getWhoClicked()).openInventory(inv);
					ibce.onClick((Player) e.getWhoClicked(), state);
					InventoryButtonAPI.lastclick.put(e.getWhoClicked().getName(), System.currentTimeMillis());
				}
			}
		}
	}
}
