package me.evvetix.BigChests.api;

import org.bukkit.entity.Player;

public abstract interface ToggleInvButtonClickEvent {

	public void onClick(Player p, boolean state);
}
