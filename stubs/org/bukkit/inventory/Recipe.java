// Stand-in for Bukkit's Recipe: a recipe gives its result.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
