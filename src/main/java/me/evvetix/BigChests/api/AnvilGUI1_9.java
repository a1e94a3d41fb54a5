/*
 * Shows one player an anvil as a text prompt and reports each click in it to a handler as an
 * AnvilClickEvent holding the clicked slot and the clicked item's display name. The constructor
 * registers the object as a listener at once, and items given to setSlot reach the anvil only when
 * open creates it, so they must be set before open. After the handler returns, the click closes
 * the player's view and unregisters the listener unless the handler turned either off.
 */
package me.evvetix.BigChests.api;

import java.util.HashMap;
import java.util.Map;

import me.evvetix.BigChests.BigChests;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A text prompt in an anvil: what the player types is the name of the output item. Works through the API
 * alone.
 */
public class AnvilGUI1_9 implements Listener {

	public enum AnvilSlot {
		INPUT_LEFT(0), INPUT_RIGHT(1), OUTPUT(2);

		private int slot;

		AnvilSlot(int slot) {
			this.slot = slot;
		}

		public int getSlot() {
			return slot;
		}

		/**
		 * Gives null for a raw slot other than 0 to 2, and the click event then carries that null.
		 */
		public static AnvilSlot bySlot(int slot) {
			for (AnvilSlot as : values()) {
				if (as.getSlot() == slot) {
					return as;
				}
			}
			return null;
		}
	}

	public static class AnvilClickEvent {
		private AnvilSlot slot;
		private String name;
		private boolean close = true;
		private boolean destroy = true;

		public AnvilClickEvent(AnvilSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public AnvilSlot getSlot() {
			return slot;
		}

		public String getName() {
			return name;
		}

		public boolean getWillClose() {
			return close;
		}

		public void setWillClose(boolean close) {
			this.close = close;
		}

		public boolean getWillDestroy() {
			return destroy;
		}

		public void setWillDestroy(boolean destroy) {
			this.destroy = destroy;
		}
	}

	private Player player;
	private AnvilClickEventHandler handler;
	private Map<AnvilSlot, ItemStack> items = new HashMap<>();
	private Inventory inv;

	public AnvilGUI1_9(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		Bukkit.getPluginManager().registerEvents(this, BigChests.plugin);
	}

	public void setSlot(AnvilSlot slot, ItemStack item) {
		items.put(slot, item);
	}

	public void open() {
		inv = Bukkit.createInventory(player, InventoryType.ANVIL);
		for (AnvilSlot slot : items.keySet()) {
			inv.setItem(slot.getSlot(), items.get(slot));
		}
		player.openInventory(inv);
	}

	public void destroy() {
		HandlerList.unregisterAll(this);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Before open runs, inv is null and no click matches; clicks in other inventories pass
		// through untouched.
		if (e.getInventory() == null || !e.getInventory().equals(inv)) {
			return;
		}
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		// An empty slot or an item without a display name gives an empty name, never null.
		String name = "";
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
			name = item.getItemMeta().getDisplayName();
		}
		AnvilClickEvent clickEvent = new AnvilClickEvent(AnvilSlot.bySlot(e.getRawSlot()), name);
		handler.onAnvilClick(clickEvent);
		if (clickEvent.getWillClose()) {
			player.closeInventory();
		}
		if (clickEvent.getWillDestroy()) {
			destroy();
		}
	}
}
