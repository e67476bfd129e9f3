// Stand-in for Bukkit's JavaPlugin: what the server hands a plug-in, and the plug-in as the
// executor of its own commands until another is set.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private Logger logger;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/** Called by the server before onEnable. */
	public void init(Server server, String name, File dataFolder, Iterable<String> commandNames) {
		this.server = server;
		this.logger = Logger.getLogger(name);
		this.dataFolder = dataFolder;
		for (String command : commandNames) {
			commands.put(command.toLowerCase(), new Command(command, this));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	/** The command declared in plugin.yml under this name, whatever its case, or null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
