// Stand-in for Bukkit's Server and for the Minecraft server that loads the plug-in: it reads
// plugin.yml, enables the plug-in, keeps its recipes, runs its commands and crafts from a 3x3 grid
// for one player, and disables the plug-in at the end. Not packed into the plug-in's jar.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Goes through the registered recipes; its remove unregisters the recipe it last gave. */
	@SuppressWarnings("unchecked")
	public Iterator<Recipe> recipeIterator() {
		return (Iterator<Recipe>) (Iterator<?>) recipes.iterator();
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	/** Loads the plug-in that plugin.yml on the classpath names, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		plugin.init(this, name, new File(pluginsFolder, name), commands.keySet());
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/** Runs a command line without its slash, such as "burndisk cat", as the player. */
	public boolean dispatch(Player player, String line) {
		String[] words = line.trim().split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command.");
			return false;
		}
		return command.getExecutor().onCommand(player, command, words[0],
				Arrays.copyOfRange(words, 1, words.length));
	}

	/** The result of the recipe whose 3x3 shape matches the grid, given row by row, or null. */
	public ItemStack craft(Material... grid) {
		for (ShapedRecipe recipe : recipes) {
			boolean matches = true;
			for (int slot = 0; slot < 9; slot++) {
				char key = recipe.getShape()[slot / 3].charAt(slot % 3);
				matches &= recipe.getIngredientMap().get(key) == grid[slot];
			}
			if (matches) {
				return recipe.getResult();
			}
		}
		return null;
	}

	/**
	 * Starts the server with plugins/ under the working directory and one player holding the
	 * permissions given as arguments. Each line of standard input is "/command args..." or "craft"
	 * and nine material names; at the end of input the plug-in is disabled.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.enable();
		Player player = new Player(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
			} else if (words[0].equals("craft") && words.length == 10) {
				Material[] grid = new Material[9];
				for (int slot = 0; slot < 9; slot++) {
					grid[slot] = Material.valueOf(words[slot + 1]);
				}
				ItemStack result = server.craft(grid);
				if (result != null) {
					player.getInventory().addItem(result);
				} else {
					System.out.println("No recipe matches.");
				}
			}
		}
		server.disable();
	}
}
