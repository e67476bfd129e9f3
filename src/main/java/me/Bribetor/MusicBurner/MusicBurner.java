/*
 * Registers twelve shaped recipes that craft each music disc from eight flint around a
 * configurable centre item, tags every result with a gold lore line, and wires up the BurnDisk
 * executor and a MusicBurner help command. On a first run, onEnable writes default centre items to
 * config.yml, then reads them through "<Disc>.id" keys; the help command reads the same keys.
 * onDisable walks the server's recipe list and removes the recipes whose result carries that lore
 * line, so the lore text in onEnable and onDisable must stay identical.
 */
package me.Bribetor.MusicBurner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable on load and onDisable on shutdown or reload. It routes commands that have
 * no executor of their own, here MusicBurner, to onCommand.
 */
public class MusicBurner extends JavaPlugin {

	public void onDisable() {
		// Only the recipes whose result carries this plug-in's gold lore line, the twelve added in
		// onEnable, are removed; vanilla recipes and those of other plug-ins stay.
		Iterator<Recipe> recipes = getServer().recipeIterator();
		// Iterator.remove drops the recipe that next() just returned, so each recipe is checked
		// once and removed in place.
		while (recipes.hasNext()) {
			// A result with no meta or no lore fails the guards before contains is reached.
			ItemMeta meta = recipes.next().getResult().getItemMeta();
			if (meta != null && meta.hasLore() && meta.getLore()
					.contains(ChatColor.GOLD + "This disk was made using MusicBurner")) {
				recipes.remove();
			}
		}
	}

	/**
	 * Steps run in a fixed order: defaults are saved before any id is read, and all twelve recipes
	 * are built before the executor and the recipes are registered. So one bad id ends the method
	 * with nothing registered.
	 */
	public void onEnable() {
		String version = "v2";
		getLogger().info("|+++++++++++++++++++++++++++++++++++++++++|");
		getLogger().info("|+++           MusicBurner " + version
				+ "          +++|");
		getLogger().info("|+++++++++++++++++++++++++++++++++++++++++|");
		// Defaults are written only when the file is absent. An existing config.yml that lacks a
		// key gets no default added by this code.
		File file = new File(getDataFolder() + File.separator + "config.yml");
		if (!file.exists()) {
			getLogger().info("No config.yml found... Creating new config.yml");
			getConfig().addDefault("13.id", "GOLD_INGOT");
			getConfig().addDefault("Cat.id", "IRON_INGOT");
			getConfig().addDefault("Blocks.id", "PUMPKIN");
			getConfig().addDefault("Chirp.id", "REDSTONE");
			getConfig().addDefault("Far.id", "EMERALD");
			getConfig().addDefault("Mall.id", "ENDER_PEARL");
			getConfig().addDefault("Mellohi.id", "OBSIDIAN");
			getConfig().addDefault("Stal.id", "COAL");
			getConfig().addDefault("Strad.id", "GHAST_TEAR");
			getConfig().addDefault("Ward.id", "CACTUS");
			getConfig().addDefault("11.id", "SPONGE");
			getConfig().addDefault("Wait.id", "DIAMOND");
			// copyDefaults turns the added defaults into stored values, so saveConfig writes all
			// twelve keys into the new file.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		// Each block below builds one disc: a one-item stack carrying the shared lore line, then a
		// 3x3 shape with flint ('*') in the eight outer slots and the configured item ('&') in the
		// centre. For example, with the defaults, flint around a GOLD_INGOT crafts the
		// GOLD_RECORD.
		ItemStack is = new ItemStack(Material.GOLD_RECORD, 1);
		ItemMeta im = is.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		// This exact string is the marker that onDisable searches for. Changing it here without
		// changing it there leaves these recipes registered after disable.
		lore.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im.setLore(lore);
		is.setItemMeta(im);
		ShapedRecipe recipe = new ShapedRecipe(is);
		recipe.shape(new String[] { "***", "*&*", "***" });
		recipe.setIngredient('*', Material.FLINT);
		// Material.valueOf needs the exact upper-case constant name, such as "GOLD_INGOT". A name
		// like "gold_ingot" or an unknown name throws IllegalArgumentException, and a null throws
		// NullPointerException; either one ends onEnable before the command or any recipe is
		// registered.
		recipe.setIngredient('&',
				Material.valueOf(getConfig().getString("13.id")));

		// Same pattern as the first disc, using the Cat.id key. The key names here must match the
		// ones written as defaults and the ones shown by the help command.
		ItemStack is2 = new ItemStack(Material.GREEN_RECORD, 1);
		ItemMeta im2 = is2.getItemMeta();
		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im2.setLore(lore2);
		is2.setItemMeta(im2);
		ShapedRecipe recipe2 = new ShapedRecipe(is2);
		recipe2.shape(new String[] { "***", "*&*", "***" });
		recipe2.setIngredient('*', Material.FLINT);
		recipe2.setIngredient('&',
				Material.valueOf(getConfig().getString("Cat.id")));

		ItemStack is3 = new ItemStack(Material.RECORD_3, 1);
		ItemMeta im3 = is3.getItemMeta();
		ArrayList<String> lore3 = new ArrayList<String>();
		lore3.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im3.setLore(lore3);
		is3.setItemMeta(im3);
		ShapedRecipe recipe3 = new ShapedRecipe(is3);
		recipe3.shape(new String[] { "***", "*&*", "***" });
		recipe3.setIngredient('*', Material.FLINT);
		recipe3.setIngredient('&',
				Material.valueOf(getConfig().getString("Blocks.id")));

		ItemStack is4 = new ItemStack(Material.RECORD_4, 1);
		ItemMeta im4 = is4.getItemMeta();
		ArrayList<String> lore4 = new ArrayList<String>();
		lore4.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im4.setLore(lore4);
		is4.setItemMeta(im4);
		ShapedRecipe recipe4 = new ShapedRecipe(is4);
		recipe4.shape(new String[] { "***", "*&*", "***" });
		recipe4.setIngredient('*', Material.FLINT);
		recipe4.setIngredient('&',
				Material.valueOf(getConfig().getString("Chirp.id")));

		ItemStack is5 = new ItemStack(Material.RECORD_5, 1);
		ItemMeta im5 = is5.getItemMeta();
		ArrayList<String> lore5 = new ArrayList<String>();
		lore5.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im5.setLore(lore5);
		is5.setItemMeta(im5);
		ShapedRecipe recipe5 = new ShapedRecipe(is5);
		recipe5.shape(new String[] { "***", "*&*", "***" });
		recipe5.setIngredient('*', Material.FLINT);
		recipe5.setIngredient('&',
				Material.valueOf(getConfig().getString("Far.id")));

		ItemStack is6 = new ItemStack(Material.RECORD_6, 1);
		ItemMeta im6 = is6.getItemMeta();
		ArrayList<String> lore6 = new ArrayList<String>();
		lore6.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im6.setLore(lore6);
		is6.setItemMeta(im6);
		ShapedRecipe recipe6 = new ShapedRecipe(is6);
		recipe6.shape(new String[] { "***", "*&*", "***" });
		recipe6.setIngredient('*', Material.FLINT);
		recipe6.setIngredient('&',
				Material.valueOf(getConfig().getString("Mall.id")));

		ItemStack is7 = new ItemStack(Material.RECORD_7, 1);
		ItemMeta im7 = is7.getItemMeta();
		ArrayList<String> lore7 = new ArrayList<String>();
		lore7.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im7.setLore(lore7);
		is7.setItemMeta(im7);
		ShapedRecipe recipe7 = new ShapedRecipe(is7);
		recipe7.shape(new String[] { "***", "*&*", "***" });
		recipe7.setIngredient('*', Material.FLINT);
		recipe7.setIngredient('&',
				Material.valueOf(getConfig().getString("Mellohi.id")));
		
		ItemStack is8 = new ItemStack(Material.RECORD_8, 1);
		ItemMeta im8 = is8.getItemMeta();
		ArrayList<String> lore8 = new ArrayList<String>();
		lore8.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im8.setLore(lore8);
		is8.setItemMeta(im8);
		ShapedRecipe recipe8 = new ShapedRecipe(is8);
		recipe8.shape(new String[] { "***", "*&*", "***" });
		recipe8.setIngredient('*', Material.FLINT);
		recipe8.setIngredient('&',
				Material.valueOf(getConfig().getString("Stal.id")));
		
		ItemStack is9 = new ItemStack(Material.RECORD_9, 1);
		ItemMeta im9 = is9.getItemMeta();
		ArrayList<String> lore9 = new ArrayList<String>();
		lore9.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im9.setLore(lore9);
		is9.setItemMeta(im9);
		ShapedRecipe recipe9 = new ShapedRecipe(is9);
		recipe9.shape(new String[] { "***", "*&*", "***" });
		recipe9.setIngredient('*', Material.FLINT);
		recipe9.setIngredient('&',
				Material.valueOf(getConfig().getString("Strad.id")));
		
		ItemStack is10 = new ItemStack(Material.RECORD_10, 1);
		ItemMeta im10 = is10.getItemMeta();
		ArrayList<String> lore10 = new ArrayList<String>();
		lore10.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im10.setLore(lore10);
		is10.setItemMeta(im10);
		ShapedRecipe recipe10 = new ShapedRecipe(is10);
		recipe10.shape(new String[] { "***", "*&*", "***" });
		recipe10.setIngredient('*', Material.FLINT);
		recipe10.setIngredient('&',
				Material.valueOf(getConfig().getString("Ward.id")));
		
		ItemStack is11 = new ItemStack(Material.RECORD_11, 1);
		ItemMeta im11 = is11.getItemMeta();
		ArrayList<String> lore11 = new ArrayList<String>();
		lore11.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im11.setLore(lore11);
		is11.setItemMeta(im11);
		ShapedRecipe recipe11 = new ShapedRecipe(is11);
		recipe11.shape(new String[] { "***", "*&*", "***" });
		recipe11.setIngredient('*', Material.FLINT);
		recipe11.setIngredient('&',
				Material.valueOf(getConfig().getString("11.id")));
		
		// Last block, keyed by Wait.id. All twelve recipes use the same flint ring, so two discs
		// given the same centre item have identical ingredient grids.
		ItemStack is12 = new ItemStack(Material.RECORD_12, 1);
		ItemMeta im12 = is12.getItemMeta();
		ArrayList<String> lore12 = new ArrayList<String>();
		lore12.add(ChatColor.GOLD + "This disk was made using MusicBurner");
		im12.setLore(lore12);
		is12.setItemMeta(im12);
		ShapedRecipe recipe12 = new ShapedRecipe(is12);
		recipe12.shape(new String[] { "***", "*&*", "***" });
		recipe12.setIngredient('*', Material.FLINT);
		recipe12.setIngredient('&',
				Material.valueOf(getConfig().getString("Wait.id")));

		// BurnDisk gets its own executor, while the MusicBurner command stays with this class's
		// onCommand.
		getCommand("BurnDisk").setExecutor(new BurnDisk());
		// Recipes are registered only here, after every valueOf call has succeeded.
		getServer().addRecipe(recipe);
		getServer().addRecipe(recipe2);
		getServer().addRecipe(recipe3);
		getServer().addRecipe(recipe4);
		getServer().addRecipe(recipe5);
		getServer().addRecipe(recipe6);
		getServer().addRecipe(recipe7);
		getServer().addRecipe(recipe8);
		getServer().addRecipe(recipe9);
		getServer().addRecipe(recipe10);
		getServer().addRecipe(recipe11);
		getServer().addRecipe(recipe12);
	}

	/**
	 * Lists each disc name next to the centre item held in the loaded config, using the same keys
	 * as onEnable. The sender is never cast to Player, so the console can use it as well.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		if (cmd.getName().equalsIgnoreCase("MusicBurner")) {
			CommandSender p = sender;
			// A sender without MusicBurner.help gets nothing, but true is still returned, so no
			// usage text is shown.
			if (p.hasPermission("MusicBurner.help")) {
				p.sendMessage(ChatColor.GRAY + "MusicBurner v2");
				p.sendMessage(ChatColor.GRAY + "-----------------");
				p.sendMessage(ChatColor.BLUE + "Music Disks"
						+ "           Special Item");
				// Each value is concatenated as read, so a key missing from the config prints as
				// "null".
				p.sendMessage(ChatColor.AQUA + "13                      "
						+ getConfig().getString("13.id"));
				p.sendMessage(ChatColor.AQUA + "cat                     "
						+ getConfig().getString("Cat.id"));
				p.sendMessage(ChatColor.AQUA + "blocks                  "
						+ getConfig().getString("Blocks.id"));
				p.sendMessage(ChatColor.AQUA + "chirp                   "
						+ getConfig().getString("Chirp.id"));
				p.sendMessage(ChatColor.AQUA + "far                     "
						+ getConfig().getString("Far.id"));
				p.sendMessage(ChatColor.AQUA + "mall                    "
						+ getConfig().getString("Mall.id"));
				p.sendMessage(ChatColor.AQUA + "mellohi                 "
						+ getConfig().getString("Mellohi.id"));
				p.sendMessage(ChatColor.AQUA + "stal                    "
						+ getConfig().getString("Stal.id"));
				p.sendMessage(ChatColor.AQUA + "strad                   "
						+ getConfig().getString("Strad.id"));
				p.sendMessage(ChatColor.AQUA + "ward                    "
						+ getConfig().getString("Ward.id"));
				p.sendMessage(ChatColor.AQUA + "11                      "
						+ getConfig().getString("11.id"));
				p.sendMessage(ChatColor.AQUA + "wait                    "
						+ getConfig().getString("Wait.id"));

			}
			return true;
		}
		return false;
	}
}
