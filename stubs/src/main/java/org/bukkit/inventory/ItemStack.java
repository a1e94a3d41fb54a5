// Stand-in of the Minecraft server's Bukkit API (stubs/): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public MaterialData getData() {
		// Holds only the damage byte and no material, unlike Bukkit.
		return new MaterialData((byte) damage);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy, as on a server: changes count once they are set again. */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.setItemMeta(meta);
		return copy;
	}

	/** The form in which a YamlConfiguration saves the item. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		// The == tag is put here, unlike Bukkit, where the YAML writer adds it and serialize
		// leaves it out.
		map.put("==", ItemStack.class.getName());
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", damage);
		if (meta != null) {
			map.put("name", meta.getDisplayName());
			map.put("lore", meta.getLore());
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.getMaterial((String) map.get("type")), (Integer) map.get("amount"), ((Integer) map.get("damage")).shortValue());
		if (map.containsKey("name")) {
			ItemMeta meta = new ItemMeta();
			meta.setDisplayName((String) map.get("name"));
			meta.setLore((List<String>) map.get("lore"));
			item.setItemMeta(meta);
		}
		return item;
	}
}
