/*
 * Holds the time of each player name's last accepted button click.
 */
package me.evvetix.BigChests.api;

import java.util.HashMap;

import org.bukkit.plugin.Plugin;

public class InventoryButtonAPI {
	public static Plugin pl;
	public static HashMap<String, Long> lastclick = new HashMap<>();
}
