/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GRAY('7'), RED('c'), ITALIC('o'), RESET('r');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
