/*
 * Recognizes a 3x3x3 structure of iron, wood and a diamond core as a large chest, registers it on
 * an empty-handed right-click and shows its contents as paged six-row views. The event handlers
 * share the static bigchests map keyed by chest ID: onClick verifies and opens or creates chests,
 * onIncClick and onInvClose copy the shown page back into the chest's backing inventories and save
 * it through DataBase, and onBlockBreak drops the items and deletes the chest. onEnable must set
 * plugin before DataBase is first used, because DataBase builds its file path from it. A repeating
 * task also reports available updates to the console and operators.
 */
package me.evvetix.BigChests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.evvetix.BigChests.api.Action;
import me.evvetix.BigChests.api.BigChest;
import me.evvetix.BigChests.api.BigChestInventory;
import me.evvetix.BigChests.api.BigChestOpenEvent;
import me.evvetix.BigChests.api.BigChestOpenListener;
import me.evvetix.BigChests.api.ChangeSiteEvent;
import me.evvetix.BigChests.api.InventoryMaker;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BigChests extends JavaPlugin implements Listener {

	public static ItemStack upItem;
	public static ItemStack downItem;
	/**
	 * Becomes true once an update has been reported, so the timer task reports it only once and
	 * joining operators are told.
	 */
	public static boolean isnewout = false;

	// Expected 3x3x3 shape, indexed by y * 9 + z * 3 + x
	Material[] bigchestshape = new Material[] { Material.IRON_BLOCK,
			Material.IRON_BLOCK, Material.IRON_BLOCK, // Bottom
			Material.IRON_BLOCK, Material.WOOD, Material.IRON_BLOCK,
			Material.IRON_BLOCK, Material.IRON_BLOCK, Material.IRON_BLOCK,
			Material.IRON_BLOCK, Material.WOOD, Material.IRON_BLOCK, // Middle
			Material.WOOD, Material.DIAMOND_BLOCK, Material.WOOD,
			Material.IRON_BLOCK, Material.WOOD, Material.IRON_BLOCK,
			Material.IRON_BLOCK, Material.IRON_BLOCK, Material.IRON_BLOCK, // Top
			Material.IRON_BLOCK, Material.WOOD, Material.IRON_BLOCK,
			Material.IRON_BLOCK, Material.IRON_BLOCK, Material.IRON_BLOCK,
	};
	/**
	 * Keys are chest IDs, the same IDs DataBase stores under; a new chest takes one above the
	 * largest key.
	 */
	public static HashMap<Integer, BigChest> bigchests = new HashMap<Integer, BigChest>();

	/**
	 * Read by DataBase when that class first loads, so it has to be set before any DataBase call.
	 */
	public static Plugin plugin;
	/**
	 * Chest ID to the name of the player viewing it; removed when the view closes and put back
	 * after a page change.
	 */
	public static Map<Integer, String> openChests = new HashMap<Integer, String>();

	public void onEnable() {
		  if(UpdateChecker.checkUpdate(this.getDescription().getVersion())){
			   System.out.println("[BigChests] A new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/");
			   isnewout = true;
		   }
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new BigChestOpenListener(),this);
		// Must come before loadBigChests on the next line, since DataBase's file field is built
		// from this plugin's data folder.
		plugin = this;
		bigchests = DataBase.loadBigChests();
		// The page buttons are recognized later by ItemUtiles.isSame, which compares type, data
		// value and display name, so these exact values identify them.
		upItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		downItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta upmeta = upItem.getItemMeta();
		upmeta.setDisplayName("\u00a7fUp");
		upItem.setItemMeta(upmeta);
		ItemMeta downmeta = downItem.getItemMeta();
		downmeta.setDisplayName("\u00a7fDown");
		downItem.setItemMeta(downmeta);
		// First run after 40 ticks, then every 216000 ticks, which is three hours at 20 ticks per
		// second.
		new BukkitRunnable(){
			
			@Override
			public void run() {
				if(UpdateChecker.checkUpdate(plugin.getDescription().getVersion())&&!isnewout){
					System.out.println("[BigChests] A new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/");
					isnewout = true;
					for(Player p : Bukkit.getOnlinePlayers()){
						if(p.isOp()&&isnewout){
							p.sendMessage("\u00a7cA new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/");	
						}
					}
				}
				
			}
			
		}.runTaskTimer(this, 40, 216000);
	}

	@Override
	public void onDisable() {
		// Closing every view fires the close handler, which writes each open page back and saves
		// it before shutdown.
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.closeInventory();
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
	if(e.getPlayer().isOp() && isnewout){
		// Sent 100 ticks (five seconds) after joining.
		new BukkitRunnable(){

			@Override
			public void run() {
				e.getPlayer().sendMessage("\u00a7cA new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/");
				
			}
			
		}.runTaskLater(this, 100);
		
	}
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Breaks already cancelled by another listener remove nothing.
		if (e.isCancelled())
			return;
		// Iterates over a copy of the keys because the loop removes entries from bigchests.
		List<Integer> ints = new ArrayList<>();
		ints.addAll(bigchests.keySet());
		for (final Integer key : ints) {
			BigChest bc = bigchests.get(key);
			// Location 13 is the cube's centre, the diamond core, so only breaking the core
			// dismantles the chest.
			if (LocationUtiles.isTheSame(bc.getLocations().get(13), e.getBlock().getLocation())) {
				// Whoever has the chest open, or its menu, has it closed first, so the view is saved
				// and its items drop once.
				for (Player p : Bukkit.getOnlinePlayers())
					if (bc.equals(bc_from_players.get(p.getName())))
						p.closeInventory();
				List<ItemStack> items = new ArrayList<>();
				// Each backing inventory holds one row of eight items in slots 0 to 7.
				for (Inventory inv : bc.getBigChestInventory().getInvs()) {

					for (int i = 0; i < 8; i++) {
						items.add(inv.getItem(i));
					}

				}
				for (ItemStack is : items) {
					if (is != null) {
						bc.getLocations().get(13).getWorld().dropItem(bc.getLocations().get(13), is);
					}
				}

				// Removed from memory and from the file so it is not loaded again on the next
				// start.
				bigchests.remove(key);
				DataBase.removeFrom(key);
			}
		}

	}

	

	public @EventHandler void onChangeSite(ChangeSiteEvent e) {

		// UP stops at the top: new site -1 means the view would start before row 0, so nothing
		// opens.
		if(e.getAction().equals(Action.UP)){
			if(e.getNewSite()!=-1)
				
			e.getPlayer().openInventory(InventoryMaker.makeInventorySite(e.getNewSite(), e.getBigChest()));
		
				
		}else{
			// A view shows six rows starting at the site, so with 240 slots (30 rows of eight) the
			// last valid start is (240-48)/8 = 24, covering rows 24 to 29.
			if(e.getNewSite() <= (e.getBigChest().getBigChestInventory().getSize()-48)/8)
			e.getPlayer().openInventory(InventoryMaker.makeInventorySite(e.getNewSite(), e.getBigChest()));
		
		}
	}

	public @EventHandler void onClick(PlayerInteractEvent e) {
		if (e.getAction().equals(org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK)) {
			for (Integer i : bigchests.keySet()) {
				// Sneaking players click the blocks normally instead of opening the chest.
				if(e.getPlayer().isSneaking())
					continue;
				BigChest bc = bigchests.get(i);
				List<Location> locs = bc.getLocations();
				// Clicked-block locations have whole coordinates, so they match the stored block
				// locations exactly.
				if (locs.contains(e.getClickedBlock().getLocation())) {
					boolean iswrong = false;
					// The structure is checked against the shape again on every open; locs.get(0)
					// is the lowest corner, and any changed block prevents opening.
					for (int x = 0; x < 3; x++) {
						for (int y = 0; y < 3; y++) {
							for (int z = 0; z < 3; z++) {
								int index = (y * 3 * 3) + (z * 3) + x;
								if (!locs.get(0).clone().add(x, y, z).getBlock().getType().equals(bigchestshape[index])) {
									iswrong = true;
								}
							}
						}
					}
					if (!iswrong) {
						// Cancelled so the clicked block's normal use doesn't happen alongside the
						// chest view.
						e.setCancelled(true);
						BigChestOpenEvent bcoe = new BigChestOpenEvent(e.getPlayer(), bc,e.getClickedBlock());
						Bukkit.getPluginManager().callEvent(bcoe);
						// Other listeners can veto the open through BigChestOpenEvent; otherwise
						// the first page, site 0, opens.
						if (!bcoe.isCanceld())
							e.getPlayer().openInventory(InventoryMaker.makeInventorySite(0, bc));
						return;
					}
				}

			}
			if (e.getClickedBlock().getType().equals(Material.WOOD) && e.getItem() == null) {

				// Every wood block in the shape touches the core, so checking the six neighbours
				// finds it.
				Location loccore = getBlock(e.getClickedBlock().getLocation(), Material.DIAMOND_BLOCK);

				if (loccore != null) {
					// The corner is one block west, down and north of the core, so adding 0 to 2
					// on each axis covers the whole cube.
					Location locMinimal = getMinimalBlock(loccore);
					if (locMinimal != null) {
						List<Location> locs1 = new ArrayList<>();
						boolean iswrong = false;
						for (int x = 0; x < 3; x++) {
							for (int y = 0; y < 3; y++) {
								for (int z = 0; z < 3; z++) {
									int index = (y * 3 * 3) + (z * 3) + x;
									locs1.add(locMinimal.clone().add(x, y, z));
									if (!locMinimal.clone().add(x, y, z).getBlock().getType()
											.equals(bigchestshape[index])) {

										// Each mismatching block is reported with its block
										// coordinates, and checking goes on so all of them are
										// listed.
										e.getPlayer().sendMessage("Wrong block at: " + locMinimal.clone().add(x + 0.5, 0, 0).getBlockX() + "," + locMinimal.clone().add(0, y, 0).getBlockY() + ","
												+ locMinimal.clone().add(0, 0, z + 0.5).getBlockZ() + "!");
										iswrong = true;
									}

								}
							}
						}
						if (!iswrong&&!e.getPlayer().isSneaking()) {

							List<Integer> ints = new ArrayList<>();
							ints.addAll(bigchests.keySet());
							// Each backing inventory holds eight items, so 240 gives 30 rows.
							BigChestInventory bci = new BigChestInventory(240, "BigChest:");
							Collections.sort(ints);
							// The new ID is one above the highest key, e.g. keys 0, 1 and 4 give
							// 5; an empty map gives 0. Location 13 is the core, so the core
							// material is stored.
							BigChest bc = new BigChest(ints.isEmpty() ? 0 : (ints.get(ints.size() - 1)+1), locs1.get(13).getBlock().getType(), bci, locs1);
							if (ints.isEmpty()) {
								bigchests.put(0, bc);
							} else {
								bigchests.put(ints.get(ints.size() - 1)+1, bc);
							}
							e.getPlayer().sendMessage("BigChest created!");
							// Saved at once so the chest survives a restart.
							DataBase.addTo(bc);

						}
					}

				}

			}

		}
	}

	/**
	 * Player name to the chest they have open, checked before a broken chest drops its items.
	 */
	public static HashMap<String, BigChest> bc_from_players = new HashMap<>();

	public @EventHandler void onInvClose(InventoryCloseEvent e) {

		// The title is parsed as prefix, colon, chest ID, slash, and the site, the first backing
		// row shown.
		if (e.getInventory().getTitle().startsWith("BigChest")) {
			String[] spl1 = e.getInventory().getTitle().split(":");
			String[] spl = spl1[1].split("/");
			int id = Integer.valueOf(spl[0]);
			int site = Integer.valueOf(spl[1]);
			int y = 0;
			// View row y holds backing inventory site+y; the slot formula reduces to y*9+in, e.g.
			// y=2, in=3 gives 27-5-1 = 21. The ninth column of each view row is not copied.
			for (int i = site; i < site + 6; i++) {

				for (int in = 0; in < 8; in++) {
					bigchests.get(id).getBigChestInventory().getInvs().get(i).setItem(in, e.getInventory().getItem((((y + 1) * 9) - (9 - (in + 1)) - 1)));
				}
				y++;
			}


			// The whole chest is saved and its viewer entry released.
			DataBase.addTo(bigchests.get(id));
			openChests.remove(bigchests.get(id).getID());
		} else if (e.getInventory().getTitle().equals("Menu:zPXm8")) {
		}
	}

	
	public @EventHandler void onIncClick(InventoryClickEvent e) {
		
		if (e.getInventory().getTitle().startsWith("BigChest")) {
			String[] spl1 = e.getInventory().getTitle().split(":");
			String[] spl = spl1[1].split("/");
			int id = Integer.valueOf(spl[0]);
			int site = Integer.valueOf(spl[1]);
			if (e.getCurrentItem() != null) {
				
				e.setCancelled(true);
				int y = 0;
				// Copies the page into the backing inventories before any page change, so the new
				// page is built from current contents.
				for (int i = site; i < site + 6; i++) {

					for (int in = 0; in < 8; in++) {
						bigchests.get(id).getBigChestInventory().getInvs().get(i).setItem(in, e.getInventory().getItem((((y + 1) * 9) - (9 - (in + 1)) - 1)));
					}

					y++;
				}
				e.setCancelled(false);
				// Button clicks are cancelled so the button can't be taken; UP asks for site-1,
				// DOWN for site+1, and onChangeSite decides whether a page opens.
				if (ItemUtiles.isSame(e.getCurrentItem(), upItem)) {
					e.setCancelled(true);
					ChangeSiteEvent cse = new ChangeSiteEvent(Action.UP, (Player) e.getWhoClicked(), site - 1, bigchests.get(id));
					Bukkit.getPluginManager().callEvent(cse);
					// Closing the old page freed the chest; the player still has it open.
					openChests.put(id, e.getWhoClicked().getName());
					DataBase.addTo(bigchests.get(id));
				} else if (ItemUtiles.isSame(e.getCurrentItem(), downItem)) {
					e.setCancelled(true);
					ChangeSiteEvent cse = new ChangeSiteEvent(Action.DOWN, (Player) e.getWhoClicked(), site + 1, bigchests.get(id));
					Bukkit.getPluginManager().callEvent(cse);
					openChests.put(id, e.getWhoClicked().getName());
					DataBase.addTo(bigchests.get(id));
				}
			}

		}

	}

	
	/**
	 * E.g. a core at 10,64,10 gives the corner 9,63,9.
	 */
	public Location getMinimalBlock(Location core) {
		return core.getBlock().getRelative(BlockFace.WEST).getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH).getLocation();
	}

	/**
	 * Faces are checked in this order and the first match wins; null when no neighbour has the
	 * material.
	 */
	public Location getBlock(Location loc, Material mat) {
		BlockFace[] bfs = new BlockFace[] { BlockFace.EAST, BlockFace.NORTH, BlockFace.WEST, BlockFace.SOUTH, BlockFace.DOWN, BlockFace.UP };
		List<Location> blocks = new ArrayList<>();
		for (BlockFace bf : bfs) {
			if (loc.getBlock().getRelative(bf).getType().equals(mat)) {
				blocks.add(loc.getBlock().getRelative(bf).getLocation());
			}
		}
		return blocks.size() > 0 ? blocks.get(0) : null;

	}
}
