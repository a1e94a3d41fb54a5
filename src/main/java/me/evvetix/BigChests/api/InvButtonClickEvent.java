/*
 * Callback that InvButton runs with the clicking player and its chest.
 */
package me.evvetix.BigChests.api;

import org.bukkit.entity.Player;

public interface InvButtonClickEvent {

	public void onClick(Player p, BigChest bc);
}
