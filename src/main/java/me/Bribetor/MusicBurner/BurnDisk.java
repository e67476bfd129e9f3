package me.Bribetor.MusicBurner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles the BurnDisk command by giving the sender one vanilla music disc, chosen by a name in
 * the first argument.
 */
public class BurnDisk implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("Burndisk")) {
			if (!(sender instanceof Player)) {
				return true;
			}
			Player p = (Player) sender;
			// Only holders of MusicBurner.admin get a disk, and others get no reply.
			if (p.hasPermission("MusicBurner.admin")) {
				// the disk name is required
				if (args.length == 0) {
					return false;
				}

				// Matching uses case-sensitive contains, and the first hit wins. So "Cat" matches
				// nothing, and "113" gets the 13 disk before the 11 check is reached. Keep this
				// order in mind when adding names.
				if (args[0].contains("13")) {
					ItemStack is1 = new ItemStack(Material.GOLD_RECORD, 1);
					p.getInventory().addItem(new ItemStack[] { is1 });

				} else if (args[0].contains("cat")) {
					ItemStack is2 = new ItemStack(Material.GREEN_RECORD, 1);
					p.getInventory().addItem(new ItemStack[] { is2 });

				} else if (args[0].contains("blocks")) {
					ItemStack is3 = new ItemStack(Material.RECORD_3, 1);
					p.getInventory().addItem(new ItemStack[] { is3 });

				} else if (args[0].contains("chirp")) {
					ItemStack is4 = new ItemStack(Material.RECORD_4, 1);
					p.getInventory().addItem(new ItemStack[] { is4 });
					
				} else if (args[0].contains("far")) {
					ItemStack is5 = new ItemStack(Material.RECORD_5, 1);
					p.getInventory().addItem(new ItemStack[] { is5 });
					
				} else if (args[0].contains("mall")) {
					ItemStack is6 = new ItemStack(Material.RECORD_6, 1);
					p.getInventory().addItem(new ItemStack[] { is6 });
					
				} else if (args[0].contains("mellohi")) {
					ItemStack is7 = new ItemStack(Material.RECORD_7, 1);
					p.getInventory().addItem(new ItemStack[] { is7 });
					
				} else if (args[0].contains("stal")) {
					ItemStack is8 = new ItemStack(Material.RECORD_8, 1);
					p.getInventory().addItem(new ItemStack[] { is8 });
					
				} else if (args[0].contains("strad")) {
					ItemStack is3 = new ItemStack(Material.RECORD_9, 1);
					p.getInventory().addItem(new ItemStack[] { is3 });
					
				} else if (args[0].contains("ward")) {
					ItemStack is10 = new ItemStack(Material.RECORD_10, 1);
					p.getInventory().addItem(new ItemStack[] { is10 });
					
				} else if (args[0].contains("11")) {
					ItemStack is11 = new ItemStack(Material.RECORD_11, 1);
					p.getInventory().addItem(new ItemStack[] { is11 });
					
				} else if (args[0].contains("wait")) {
					ItemStack is12 = new ItemStack(Material.RECORD_12, 1);
					p.getInventory().addItem(new ItemStack[] { is12 });
				} else {
					return false;
				}
				p.sendMessage(ChatColor.DARK_BLUE
						+ "You have rececived a Music Disk!");
			}
			return true;
		}
		return false;
	}

}
