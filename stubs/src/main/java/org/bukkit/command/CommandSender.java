/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	final String name;
	final PrintStream out;
	public final Set<String> permissions = new HashSet<>();

	/** A null name is the console, whose messages are printed unaddressed. */
	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println((name == null ? "" : "to " + name + ": ") + message.replaceAll("\u00a7.", ""));
	}
}
