// Stand-in of the Minecraft server (stubs/): it loads the plug-in that plugin.yml names, enables it and turns
// player actions, typed one a line, into the server's events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer {
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final JavaPlugin plugin;

	/** Starts the server with the plug-in's data folder in pluginsFolder. */
	public ConsoleServer(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description;
		try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	/** Runs one typed line (see README); false once the server has stopped. */
	public boolean command(String line) {
		String[] a = line.trim().split(" ", 6);
		Player p = players.get(a.length > 1 ? a[1] : "");
		try {
			switch (a[0]) {
			case "join":
				p = new Player(a[1], a.length > 2 && a[2].equals("op"));
				players.put(a[1], p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
				break;
			case "set":
				block(a, 1).setType(Material.valueOf(a[4]));
				break;
			case "hold":
				p.setItemInHand(a[2].equals("none") ? null : new ItemStack(Material.valueOf(a[2]), 1, (short) 0));
				break;
			case "sneak":
				p.setSneaking(a[2].equals("on"));
				break;
			case "rightclick":
				pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), block(a, 2)));
				break;
			case "break":
				BlockBreakEvent broken = new BlockBreakEvent(block(a, 2));
				pluginManager.callEvent(broken);
				if (!broken.isCancelled()) broken.getBlock().setType(Material.AIR);
				break;
			case "click":
				pluginManager.callEvent(new InventoryClickEvent(p, Integer.parseInt(a[2])));
				break;
			case "put":
				InventoryClickEvent put = new InventoryClickEvent(p, Integer.parseInt(a[2]));
				pluginManager.callEvent(put);
				if (!put.isCancelled()) {
					put.getInventory().setItem(put.getRawSlot(), named(new ItemStack(Material.valueOf(a[3]), Integer.parseInt(a[4]), (short) 0), a.length > 5 ? a[5] : null));
				}
				break;
			case "rename":
				Inventory anvil = p.getOpenInventory();
				// The renamed copy of the left item goes straight into the output slot, unlike a
				// real anvil, whose server works out the output from the inputs and the typed
				// name.
				anvil.setItem(2, named(anvil.getItem(0).clone(), line.trim().split(" ", 3)[2]));
				break;
			case "close":
				p.closeInventory();
				break;
			case "show":
				show(p);
				break;
			case "tick":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					scheduler.tick();
				}
				break;
			case "stop":
				stop();
				return false;
			case "":
				break;
			default:
				System.out.println("unknown command: " + line);
			}
		} catch (RuntimeException e) {
			System.out.println("error in '" + line + "': " + e);
		}
		return true;
	}

	public void stop() {
		// Only the plug-in's onDisable runs, unlike Bukkit, which on disabling a plug-in also
		// unregisters its listeners and cancels its scheduled tasks.
		plugin.onDisable();
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private static ItemStack named(ItemStack item, String name) {
		if (name != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		}
		return item;
	}

	private static void show(Player p) {
		Inventory inv = p.getOpenInventory();
		if (inv == null) {
			System.out.println(p.getName() + " sees nothing");
			return;
		}
		System.out.println(p.getName() + " sees " + inv.getTitle());
		for (int slot = 0; slot < inv.getSize(); slot++) {
			ItemStack item = inv.getItem(slot);
			if (item != null) {
				String name = item.getItemMeta().getDisplayName();
				System.out.println("  " + slot + ": " + item.getType() + " x" + item.getAmount() + (name == null ? "" : " " + name));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!server.command(line)) return;
		}
		server.stop();
	}
}
