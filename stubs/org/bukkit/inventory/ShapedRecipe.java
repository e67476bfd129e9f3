// Stand-in for Bukkit's ShapedRecipe: rows of key characters, what each key stands for, the result.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	/**
	 * No checks here; Bukkit validates row count and length, and ingredient keys.
	 */
	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	public String[] getShape() {
		return rows;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}
}
