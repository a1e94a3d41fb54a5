package me.evvetix.BigChests;

import org.bukkit.Location;

public class LocationUtiles {

	/**
	 * Either location with a null world throws NullPointerException here.
	 */
	public static boolean isTheSame(Location l1, Location l2){
		// Same block: same world and block coordinates, whatever the fractions.
		return l1.getWorld().equals(l2.getWorld()) && l1.getBlockX() == l2.getBlockX() && l1.getBlockY() == l2.getBlockY() && l1.getBlockZ() == l2.getBlockZ();
	}
	
}
