/*
 * Converts block locations to and from "world<sep>x<sep>y<sep>z" strings using whole block
 * coordinates.
 */
package me.evvetix.BigChests;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Formatting {

	public static String toString(Location loc, Character trennzeichen){
		return  loc.getWorld().getName()+  trennzeichen + loc.getBlockX()+ trennzeichen + loc.getBlockY()+ trennzeichen + loc.getBlockZ();
	}
	
	/**
	 * E.g. "world;9;63;9" with ';' gives 9.0, 63.0, 9.0 in the world named "world".
	 */
	public static Location toLocation(String st, Character trennzeichen){
		String[] spl = st.split(trennzeichen+"");
		return new Location(Bukkit.getWorld(spl[0]), Double.valueOf(spl[1]), Double.valueOf(spl[2]), Double.valueOf(spl[3])); 
	}
	
}
