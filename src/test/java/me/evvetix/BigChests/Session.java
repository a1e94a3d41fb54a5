package me.evvetix.BigChests;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.evvetix.BigChests.api.InventoryButtonAPI;

import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;

/** Base of the tests: the console server, started at the first typed line and driven as a typed session. */
public abstract class Session {
	// One folder for all: DataBase keeps the file that it found first.
	protected static final File PLUGINS = new File("target/test-plugins");
	/**
	 * The real output, put back after each test.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void clean() throws Exception {
		// Each test starts with no chests stored.
		new File(PLUGINS, "BigChests/databank.db").delete();
		// The plug-in's state that a new server process would start without.
		InventoryButtonAPI.lastclick.clear();
		BigChests.isnewout = false;
		// An update address on this machine that can't be read, unless a test serves one.
		System.setProperty("bigchests.update-url", new File(PLUGINS, "no-version").toURI().toString());
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@After
	public void stop() throws Exception {
		if (server != null) {
			// Stopping runs onDisable, which saves open views to databank.db.
			run("stop");
		}
		System.setOut(console);
	}

	/** Types the lines; returns all that was printed since the last call. */
	protected String run(String... lines) throws Exception {
		if (server == null) {
			// clean() has already run, so the update address is set before onEnable.
			server = new ConsoleServer(PLUGINS);
		}
		for (String line : lines) {
			server.command(line);
		}
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// Reset so each call returns only its own lines.
		printed.reset();
		return out;
	}

	protected void restart() throws Exception {
		run("stop");
		// The next run() starts a new server, with a new world and no players.
		server = null;
	}

	protected YamlConfiguration databank() {
		// Read anew from disk, so it shows only what the plug-in has saved.
		return YamlConfiguration.loadConfiguration(new File(PLUGINS, "BigChests/databank.db"));
	}

	/** An item as databank.db holds it: chest id, stored row, column. */
	protected ItemStack stored(int id, int row, int column) {
		// A row never stored throws NullPointerException; a stored empty slot gives null.
		return (ItemStack) ((List<?>) databank().get("bigchests." + id + ".inventory." + row)).get(column);
	}

	/** The lines that place a complete big chest with its smallest corner at x, y, z. */
	protected static String[] shape(int x, int y, int z) {
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < 27; i++) {
			// x from i / 9, y from i / 3 % 3, z from i % 3: i = 13 gives 1, 1, 1, the centre.
			lines.add("set " + (x + i / 9) + " " + (y + i / 3 % 3) + " " + (z + i % 3) + " IRON_BLOCK");
		}
		// Then the six neighbours of the centre become wood, and the centre a diamond block.
		for (int[] o : new int[][] { { 1, 0, 1 }, { 1, 1, 0 }, { 0, 1, 1 }, { 2, 1, 1 }, { 1, 1, 2 }, { 1, 2, 1 } }) {
			lines.add("set " + (x + o[0]) + " " + (y + o[1]) + " " + (z + o[2]) + " WOOD");
		}
		lines.add("set " + (x + 1) + " " + (y + 1) + " " + (z + 1) + " DIAMOND_BLOCK");
		return lines.toArray(new String[0]);
	}
}
