/*
 * Handles the BurnDisk command by giving a player who has the admin permission one music disc,
 * chosen by a keyword in the first argument, and then confirming in chat.
 */
package me.Bribetor.MusicBurner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BurnDisk implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Only the BurnDisk name is handled here. Returning false for any other name makes Bukkit
		// show that command's usage text.
		if (cmd.getName().equalsIgnoreCase("Burndisk")) {
			if (!(sender instanceof Player)) {
				return true;
			}
			Player p = (Player) sender;
			// A player without the permission gets no item and no message, but true is still
			// returned, so no usage text appears.
			if (p.hasPermission("MusicBurner.admin")) {
				// the disk name is required
				if (args.length == 0) {
					return false;
				}

				// Each check is a case-sensitive substring test, run in order, and the first match
				// wins. So "113" yields the GOLD_RECORD, while "Cat" matches nothing and returns
				// false.
				if (args[0].contains("13")) {
					p.getInventory().addItem(new ItemStack(Material.GOLD_RECORD, 1));

				} else if (args[0].contains("cat")) {
					p.getInventory().addItem(new ItemStack(Material.GREEN_RECORD, 1));

				} else if (args[0].contains("blocks")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_3, 1));

				} else if (args[0].contains("chirp")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_4, 1));
					
				} else if (args[0].contains("far")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_5, 1));
					
				} else if (args[0].contains("mall")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_6, 1));
					
				} else if (args[0].contains("mellohi")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_7, 1));
					
				} else if (args[0].contains("stal")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_8, 1));
					
				} else if (args[0].contains("strad")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_9, 1));
					
				} else if (args[0].contains("ward")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_10, 1));
					
				} else if (args[0].contains("11")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_11, 1));
					
				} else if (args[0].contains("wait")) {
					p.getInventory().addItem(new ItemStack(Material.RECORD_12, 1));
				} else {
					return false;
				}
				// This line is reached only after a disc has been added to the inventory.
				p.sendMessage(ChatColor.DARK_BLUE
						+ "You have rececived a Music Disk!");
			}
			return true;
		}
		return false;
	}

}
