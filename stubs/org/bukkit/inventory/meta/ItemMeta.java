// Stand-in for Bukkit's ItemMeta: only the lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private List<String> lore = new ArrayList<String>();

	public boolean hasLore() {
		return !lore.isEmpty();
	}

	/**
	 * Empty list when unset; Bukkit gives null.
	 */
	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}
