/*
 * Holds one big chest's data: a numeric ID, a core block material, its paged BigChestInventory and
 * the list of block locations. Both passwords start null and are only changed through the setters.
 * BigChestOpenListener treats a non-null open password as the lock being on.
 */
package me.evvetix.BigChests.api;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

public class BigChest {
	private Material core;
	private BigChestInventory bci;
	private List<Location> locations;
	private int id;
	private String password_open;
	private String password_edit;
	public BigChest(int id, Material core, BigChestInventory bci, List<Location> locations) {
		this.core = core;
		this.bci = bci;
		this.locations = locations;
		this.id = id;
	}
	
	public BigChestInventory getBigChestInventory(){
		return bci;
	}
	
	public Material getCoreBock(){
		return core;
	}
	
	public List<Location> getLocations(){
		return locations;
	}
	
	public int getID(){
		return id;
	}
	
	public String getPassword_Open(){
		return password_open;
	}
	
	public String getPassword_Edit(){
		return password_edit;
	}
	
	public void setPassword_Open(String pw){
		password_open = pw;
	}
	
	public void setPassword_Edit(String pw){
		password_edit = pw;
	}
}
