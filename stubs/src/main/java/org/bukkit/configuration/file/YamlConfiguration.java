// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A ConfigurationSection read from and saved to a YAML file; items are kept in their serialized form. */
public class YamlConfiguration extends ConfigurationSection {

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** An empty configuration where the file can't be read. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			// Malformed YAML throws out of here, unlike Bukkit, which logs the error and returns
			// an empty configuration.
			Object data = fromYaml(new Yaml().load(in));
			return new YamlConfiguration(data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>());
		} catch (IOException e) {
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toYaml(map), out);
		}
	}

	private static Object toYaml(Object value) {
		if (value instanceof ItemStack) return ((ItemStack) value).serialize();
		if (value instanceof Object[]) {
			List<Object> list = new ArrayList<>();
			for (Object o : (Object[]) value) {
				list.add(toYaml(o));
			}
			return list;
		}
		if (value instanceof List) return toYaml(((List<?>) value).toArray());
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), toYaml(v)));
			return map;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Object fromYaml(Object value) {
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object o : (List<?>) value) {
				list.add(fromYaml(o));
			}
			return list;
		}
		if (value instanceof Map) {
			// Any map with a == key becomes an ItemStack whatever class it names, unlike Bukkit,
			// which looks that class up.
			if (((Map<?, ?>) value).containsKey("==")) return ItemStack.deserialize((Map<String, Object>) value);
			Map<String, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), fromYaml(v)));
			return map;
		}
		return value;
	}
}
