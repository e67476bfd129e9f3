/*
 * Tests the disc-crafting plug-in end to end: the stub Server reads plugin.yml, enables the
 * plug-in, runs its commands as a stub Player and matches nine-slot crafting grids against its
 * recipes. Each test builds a fresh Server over its own temporary plugins folder, and
 * server.enable() must come before dispatch, craft or disable, since those go through the plug-in
 * that enable creates. The tests cover default config writing, keeping an existing config, failure
 * on an unknown item name, permission-gated commands and recipe removal on disable.
 */
package me.Bribetor.MusicBurner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job through the stand-in server, which loads the plug-in from plugin.yml. */
public class MusicBurnerTest {
	/**
	 * KEYS, ITEMS and DISCS are parallel arrays: index i gives a config key, its default centre
	 * item and the disc it crafts, e.g. 1 is Cat, IRON_INGOT, GREEN_RECORD.
	 */
	private static final String[] KEYS = { "13", "Cat", "Blocks", "Chirp", "Far", "Mall",
			"Mellohi", "Stal", "Strad", "Ward", "11", "Wait" };
	private static final String[] ITEMS = { "GOLD_INGOT", "IRON_INGOT", "PUMPKIN", "REDSTONE",
			"EMERALD", "ENDER_PEARL", "OBSIDIAN", "COAL", "GHAST_TEAR", "CACTUS", "SPONGE",
			"DIAMOND" };
	private static final Material[] DISCS = { Material.GOLD_RECORD, Material.GREEN_RECORD,
			Material.RECORD_3, Material.RECORD_4, Material.RECORD_5, Material.RECORD_6,
			Material.RECORD_7, Material.RECORD_8, Material.RECORD_9, Material.RECORD_10,
			Material.RECORD_11, Material.RECORD_12 };
	/**
	 * Flint fills the eight outer slots of every grid crafted here.
	 */
	private static final Material F = Material.FLINT;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private File config;

	@Before
	public void start() {
		server = new Server(folder.getRoot());
		// Assumes plugin.yml names the plug-in MusicBurner, since Server puts its data folder at
		// pluginsFolder/name.
		config = new File(folder.getRoot(), "MusicBurner/config.yml");
	}

	/** Writes a config.yml with the defaults but for the 13 disc's item, under an unquoted key. */
	private String writeConfig(String item13) throws Exception {
		// 13 stays unquoted, so YAML reads it as the integer 13; getString still finds it by
		// comparing String.valueOf of each key.
		StringBuilder text = new StringBuilder("13:\n  id: " + item13 + "\n");
		for (int i = 1; i < KEYS.length; i++) {
			text.append(KEYS[i]).append(":\n  id: ").append(ITEMS[i]).append("\n");
		}
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), text.toString().getBytes("UTF-8"));
		return text.toString();
	}

	@Test
	public void enableWritesDefaultsAndRegistersTwelveRecipes() throws Exception {
		final List<String> logged = new ArrayList<String>();
		// Logger.getLogger returns the same named logger that JavaPlugin.init hands the plug-in,
		// so its enable messages reach this list.
		Logger logger = Logger.getLogger("MusicBurner");
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server.enable();
		assertTrue(logged.contains("|+++           MusicBurner v2          +++|"));

		FileConfiguration written = new FileConfiguration(config);
		assertEquals(12, server.getRecipes().size());
		for (int i = 0; i < KEYS.length; i++) {
			assertEquals(ITEMS[i], written.getString(KEYS[i] + ".id"));
			// The grid runs row by row, so the fifth argument is the centre; for i = 0, GOLD_INGOT
			// gives GOLD_RECORD.
			ItemStack disc = server.craft(F, F, F, F, Material.valueOf(ITEMS[i]), F, F, F, F);
			assertEquals(DISCS[i], disc.getType());
			assertEquals(Arrays.asList(ChatColor.GOLD + "This disk was made using MusicBurner"),
					disc.getItemMeta().getLore());
		}
		// No recipe has flint in the centre, so an all-flint grid crafts nothing.
		assertNull(server.craft(F, F, F, F, F, F, F, F, F));

		Player admin = new Player("MusicBurner.admin");
		// Upper case still works because getCommand lowercases, and "cat" must match the key Cat,
		// giving GREEN_RECORD.
		server.dispatch(admin, "BURNDISK cat");
		assertEquals(Material.GREEN_RECORD, admin.getInventory().getContents().get(0).getType());
	}

	@Test
	public void enableUsesAnExistingConfigAndStopsAtAnUnknownItem() throws Exception {
		String text = writeConfig("CACTUS");
		server.enable();
		// Recipe 0 is the 13 disc, and its centre key '&' must take CACTUS from the existing file,
		// not the default GOLD_INGOT.
		assertEquals(Material.CACTUS, server.getRecipes().get(0).getIngredientMap().get('&'));
		assertEquals(text, new String(Files.readAllBytes(config.toPath()), "UTF-8"));

		writeConfig("NOT_AN_ITEM");
		// The plug-in is assigned before onEnable runs, so dispatch still finds its commands after
		// enable throws on NOT_AN_ITEM.
		Server second = new Server(folder.getRoot());
		assertThrows(IllegalArgumentException.class, second::enable);
		assertTrue(second.getRecipes().isEmpty());
		Player admin = new Player("MusicBurner.admin");
		second.dispatch(admin, "burndisk cat");
		assertTrue(admin.getInventory().getContents().isEmpty());
	}

	@Test
	public void burnDiskGivesTheFirstMatchingDiscToAdminsOnly() throws Exception {
		server.enable();
		Player admin = new Player("MusicBurner.admin");
		// With no argument the command returns false and neither gives an item nor sends a
		// message.
		assertFalse(server.dispatch(admin, "burndisk"));
		assertTrue(admin.getInventory().getContents().isEmpty());
		assertTrue(admin.getMessages().isEmpty());

		// "113" contains both 13 and 11, and GOLD_RECORD, the 13 disc, shows that the earlier key
		// wins.
		server.dispatch(admin, "burndisk 113");
		assertEquals(Material.GOLD_RECORD, admin.getInventory().getContents().get(0).getType());
		assertEquals(Arrays.asList(ChatColor.DARK_BLUE + "You have rececived a Music Disk!"),
				admin.getMessages());

		Player other = new Player("MusicBurner.help");
		server.dispatch(other, "burndisk cat");
		assertTrue(other.getInventory().getContents().isEmpty());
		assertTrue(other.getMessages().isEmpty());
	}

	@Test
	public void helpListsTheConfiguredItemsToHelpersOnly() throws Exception {
		writeConfig("DIAMOND");
		server.enable();
		Player helper = new Player("MusicBurner.help");
		server.dispatch(helper, "musicburner");
		// Fifteen lines are three before the list plus one per key, shown in lower case; 13 shows
		// the DIAMOND written above, and wait its default DIAMOND.
		assertEquals(15, helper.getMessages().size());
		assertEquals(ChatColor.AQUA + "13                      DIAMOND", helper.getMessages().get(3));
		assertEquals(ChatColor.AQUA + "wait                    DIAMOND", helper.getMessages().get(14));

		Player other = new Player("MusicBurner.admin");
		server.dispatch(other, "musicburner");
		assertTrue(other.getMessages().isEmpty());
	}

	@Test
	public void disableRemovesOnlyItsOwnRecipes() throws Exception {
		// A recipe from outside the plug-in, registered first, must survive disable.
		ShapedRecipe other = new ShapedRecipe(new ItemStack(Material.DIAMOND, 1))
				.shape("***", "***", "***").setIngredient('*', Material.COAL);
		server.addRecipe(other);
		server.enable();
		server.disable();
		assertEquals(Arrays.asList(other), server.getRecipes());
		assertNull(server.craft(F, F, F, F, Material.GOLD_INGOT, F, F, F, F));
	}
}
