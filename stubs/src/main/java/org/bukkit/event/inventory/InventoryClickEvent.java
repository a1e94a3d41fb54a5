// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of the inventory that the player has open. */
public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = whoClicked.getOpenInventory();
		this.rawSlot = rawSlot;
		// Slots beyond this inventory throw here, unlike servers.
		this.currentItem = inventory.getItem(rawSlot);
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
