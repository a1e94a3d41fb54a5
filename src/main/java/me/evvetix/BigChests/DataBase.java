/*
 * Stores chests in a YAML file in the plugin's data folder, one section "bigchests.<id>" per chest
 * holding its block locations, core material, each backing inventory's contents and two password
 * strings. addTo rewrites a chest's section, removeFrom deletes it, and loadBigChests rebuilds the
 * full map at startup through getBigChest. Every call first runs checkFile and reloads the file
 * from disk, so nothing is cached between calls.
 */
package me.evvetix.BigChests;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.evvetix.BigChests.api.BigChest;
import me.evvetix.BigChests.api.BigChestInventory;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DataBase {

	
	/**
	 * Resolved when the class first loads, so BigChests.plugin must already be set.
	 */
	static File f = new File(BigChests.plugin.getDataFolder(),"databank.db");
	
	public static void addTo(BigChest bc){
		checkFile();
		YamlConfiguration y = YamlConfiguration.loadConfiguration(f);
		List<Location> locs = bc.getLocations();
		List<String> locss = new ArrayList<>();
		for(Location loc : locs){
			locss.add(Formatting.toString(loc, ';'));
		}
		if(y.getStringList("bigchests."+bc.getID()+".locations")!=null){
			List<String> sr = y.getStringList("bigchests."+bc.getID()+".locations");
			sr.clear();
			y.set("bigchests."+bc.getID()+".locations",  sr);	
		}
		// Stored as "world;x;y;z" strings, e.g. "world;9;63;9".
		y.set("bigchests."+bc.getID()+".locations",  locss);
		y.set("bigchests."+bc.getID()+".coreblock" , bc.getCoreBock().name());
		
		int i = 0;
		for(Inventory inv : bc.getBigChestInventory().getInvs()){
			// Keys 0, 1, 2… follow the order of the inventory list.
			y.set("bigchests."+bc.getID()+".inventory."+i,  inv.getContents());
			i++;
		}
		y.set("bigchests."+bc.getID()+".password.open", bc.getPassword_Open());
		y.set("bigchests."+bc.getID()+".password.edit", bc.getPassword_Edit());
		try {
			y.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void removeFrom(int id){
		checkFile();
		YamlConfiguration y = YamlConfiguration.loadConfiguration(f);
		// Setting the section to null deletes the chest's entire entry.
		y.set("bigchests."+id, null);
		
		try {
			y.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static boolean contains(int id){
		checkFile();
		YamlConfiguration y = YamlConfiguration.loadConfiguration(f);
		ConfigurationSection cs = y.getConfigurationSection("bigchests."+id);
		if(cs!=null){
			return true;
		}
		return false;
	}
	
	
	public static HashMap<Integer,BigChest> loadBigChests(){
		checkFile();
		YamlConfiguration y = YamlConfiguration.loadConfiguration(f);
		// A new, empty file has no bigchests section and yields an empty map.
		if(y.getConfigurationSection("bigchests")!=null){
		ConfigurationSection cs = y.getConfigurationSection("bigchests");
		HashMap<Integer,BigChest> hash = new HashMap<>();
		for(String key : cs.getKeys(false)){
			int id = Integer.valueOf(key);
			hash.put(id, getBigChest(id));
		}
		
		return hash;
		}else{
			return new HashMap<>();
		}
	}
	
	public static BigChest getBigChest(int id){
		checkFile();
		YamlConfiguration y = YamlConfiguration.loadConfiguration(f);
	
		// Entries without locations give null.
		if(y.getString("bigchests."+id+".locations") == null) return null;
		ConfigurationSection cs = y.getConfigurationSection("bigchests."+id+".inventory");
		List<Inventory> invs = new ArrayList<>();
		for(String key : cs.getKeys(false)){
		// Rebuilds a 9-slot inventory from the saved contents, filling only slots 0 to 7.
		List<ItemStack> items = (List<ItemStack>) y.get("bigchests."+id+".inventory."+key);
		ItemStack[] content = items.toArray(new ItemStack[0]);	
		Inventory inv = Bukkit.createInventory(null, 9, "Inv");
		for(int i = 0; i<8 ; i++){
			inv.setItem(i, content[i]);
			}
		invs.add(inv);
		}
		// Size counts eight items per backing inventory, e.g. 30 inventories give 240.
		BigChestInventory bci = new BigChestInventory(invs.size()*8,"BigChest:");
		bci.setInvs(invs);
		List<String> locss = y.getStringList("bigchests."+id+".locations");
		List<Location> locs = new ArrayList<>();
		for(String s : locss){
			locs.add(Formatting.toLocation(s,';'));
		}
		// The core material is looked up by the name addTo stored.
		BigChest bc = new BigChest(id, Material.getMaterial(y.getString("bigchests."+id+".coreblock")), bci,locs);
		bc.setPassword_Open(y.getString("bigchests."+id+".password.open"));
		bc.setPassword_Edit(y.getString("bigchests."+id+".password.edit"));
		return bc;
	}
	
	/**
	 * Creates the data folder and an empty file if they are missing.
	 */
	public static void checkFile(){
		if(!BigChests.plugin.getDataFolder().exists())
			BigChests.plugin.getDataFolder().mkdirs();
		if(!f.exists()){
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration.loadConfiguration(f);
	}
}
