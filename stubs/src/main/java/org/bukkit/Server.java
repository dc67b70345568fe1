/*
 * Stand-in for a Bukkit server, not the real thing. Started in a folder that holds plugins/*.jar, it
 * loads each jar by its plugin.yml and enables it, then reads console lines from standard input until
 * "stop" or the end of input, and disables every plugin. The console drives players, one chest and
 * the ground, and fires the events a server would; the README lists its lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	final PrintStream out = new PrintStream(buffer, true);
	final CommandSender console = new CommandSender(null, out) {
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	final PluginManager pluginManager = new PluginManager();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final List<Player> online = new ArrayList<>();
	final Inventory chest = new Inventory(null, 27);
	final List<Item> ground = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar.toURI().toURL());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			System.out.print(server.run(line));
		}
		server.stop();
	}

	/** Loads a plugin jar (or classes folder) by its plugin.yml, in a class loader of its own, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { url }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command, plugin);
		}
		plugins.add(plugin);
		// Each plugin is enabled right after it is loaded, whereas Bukkit loads every plugin
		// before it enables any.
		plugin.onEnable();
	}

	public void stop() {
		// Plugins are disabled in load order and nothing else happens here, whereas Bukkit
		// disables them in reverse load order.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Carries out one console line and returns what it printed. */
	public String run(String line) {
		buffer.reset();
		String[] words = line.trim().split("\\s+");
		try {
			if (!line.isBlank()) dispatch(words);
		} catch (RuntimeException e) {
			out.println("error: " + e.getMessage());
		}
		return buffer.toString();
	}

	void dispatch(String[] words) {
		switch (words[0]) {
		case "as" -> command(player(words[1], true), Arrays.copyOfRange(words, 2, words.length));
		case "join" -> {
			Player player = player(words[1], false);
			if (!online.contains(player)) online.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		case "perm" -> player(words[1], false).permissions.add(words[2]);
		case "give" -> inventory(words[1]).addItem(new ItemStack(material(words[2]), Integer.parseInt(words[3])));
		case "inv" -> {
			ItemStack cursor = words[1].equals("chest") ? null : player(words[1], false).cursor;
			boolean empty = cursor == null || cursor.getType() == Material.AIR;
			out.println(words[1] + ": " + inventory(words[1]) + (empty ? "" : "; cursor: " + cursor));
		}
		case "ground" -> out.println("ground: " + ground);
		case "drop" -> {
			Player player = player(words[1], true);
			int slot = slot(player, words[2]);
			Item item = new Item(player.getInventory().getItem(slot), ground);
			player.getInventory().setItem(slot, null);
			ground.add(item);
			pluginManager.callEvent(new PlayerDropItemEvent(player, item));
		}
		case "pickup" -> {
			Player player = player(words[1], true);
			Material material = material(words[2]);
			int amount = Integer.parseInt(words[3]);
			Item item = ground.stream().filter(lying -> lying.getItemStack().getType() == material && lying.getItemStack().getAmount() == amount)
					.findFirst().orElseThrow(() -> new IllegalArgumentException("no such item on the ground"));
			PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
			pluginManager.callEvent(event);
			if (!event.isCancelled() && ground.remove(item)) player.getInventory().addItem(item.getItemStack());
			out.println(event.isCancelled() ? "cancelled" : "picked up");
		}
		case "place" -> {
			Player player = player(words[1], true);
			int slot = slot(player, words[2]);
			ItemStack stack = player.getInventory().getItem(slot);
			BlockPlaceEvent event = new BlockPlaceEvent(new Block(stack.getType()), player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) player.getInventory().setItem(slot, stack.getAmount() == 1 ? null : new ItemStack(stack.getType(), stack.getAmount() - 1));
			out.println(event.isCancelled() ? "cancelled" : "placed");
		}
		case "open" -> {
			Player player = player(words[1], true);
			if (!chest.getViewers().contains(player)) chest.getViewers().add(player);
			pluginManager.callEvent(new InventoryOpenEvent(chest));
		}
		case "close" -> {
			Player player = viewer(words[1]);
			pluginManager.callEvent(new InventoryCloseEvent(chest));
			chest.getViewers().remove(player);
		}
		case "click" -> {
			Player player = viewer(words[1]);
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent event = new InventoryClickEvent(chest, player, slot);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				chest.setItem(slot, player.cursor);
				player.cursor = event.getCurrentItem();
			}
			out.println(event.isCancelled() ? "cancelled" : "clicked");
		}
		default -> command(console, words);
		}
	}

	void command(CommandSender sender, String[] words) {
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) throw new IllegalArgumentException("unknown command " + words[0]);
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** A player seen before, or a new one, offline until they join. */
	Player player(String name, boolean mustBeOnline) {
		Player player = players.computeIfAbsent(name, key -> new Player(key, out));
		if (mustBeOnline && !online.contains(player)) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	Player viewer(String name) {
		Player player = player(name, true);
		if (!chest.getViewers().contains(player)) throw new IllegalArgumentException(name + " has not opened the chest");
		return player;
	}

	Inventory inventory(String name) {
		return name.equals("chest") ? chest : player(name, false).getInventory();
	}

	Material material(String text) {
		Material material = text.matches("\\d+") ? Material.getMaterial(Integer.parseInt(text)) : Material.getMaterial(text.toUpperCase());
		if (material == null) throw new IllegalArgumentException("unknown material " + text);
		return material;
	}

	int slot(Player player, String material) {
		int slot = player.getInventory().first(material(material));
		if (slot < 0) throw new IllegalArgumentException("no " + material + " in the inventory");
		return slot;
	}
}
