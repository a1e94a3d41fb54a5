/*
 * Callback given the player and the state after a toggle flip.
 */
package me.evvetix.BigChests.api;

import org.bukkit.entity.Player;

public interface ToggleInvButtonClickEvent {

	public void onClick(Player p, boolean state);
}
