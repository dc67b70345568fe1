/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.entity;

import java.io.PrintStream;

public class Player extends HumanEntity {
	public Player(String name, PrintStream out) {
		super(name, out);
	}
}
