// Stand-in for Bukkit's PlayerInventory: keeps and prints each stack added.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	/**
	 * Appends without merging or limit, unlike Bukkit's inventory.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			System.out.println("[inventory] " + item.getType() + " x" + item.getAmount() + " "
					+ item.getItemMeta().getLore());
			contents.add(item);
		}
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
