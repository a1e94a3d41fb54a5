/*
 * Bukkit event that carries a player, a big chest and a clicked block, with a cancel flag of its
 * own instead of Cancellable. BigChestOpenListener handles it.
 */
package me.evvetix.BigChests.api;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BigChestOpenEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	private Player p;
	private BigChest bc;
	private Block clickedBlock;
	/**
	 * Starts false, and BigChestOpenListener sets it to true on every call.
	 */
	private boolean canceld = false;

	public BigChestOpenEvent(Player p, BigChest bc, Block clickedBlock) {
		this.p = p;
		this.bc = bc;
		this.clickedBlock = clickedBlock;
	}

	public void setCanceld(boolean b) {
		canceld = b;
	}

	public boolean isCanceld() {
		return canceld;
	}

	public Player getPlayer() {
		return p;
	}

	public BigChest getBigChest() {
		return bc;
	}
}
