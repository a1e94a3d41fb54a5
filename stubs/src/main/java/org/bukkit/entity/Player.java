// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {
	private final String name;
	private final boolean op;
	private boolean sneaking;
	private ItemStack itemInHand;
	private Inventory openInventory;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void sendMessage(String message) {
		// Prints to standard output instead of sending the text to the player's client as Bukkit
		// does.
		System.out.println("[" + name + "] " + message);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** As on a server, an inventory that is open is closed first. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			Inventory closed = openInventory;
			openInventory = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
		}
	}
}
