/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
