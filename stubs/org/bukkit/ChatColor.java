// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printing as § and its code.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), GOLD('6'), GRAY('7'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
