/*
 * Stateless helpers the plugin calls statically. saveYamlFile and parseYamlFile form a round trip
 * for the blacklist as a block sequence of names, and the folder and file helpers create their
 * target if it is absent. The inventory helpers decide bypass by the holder's blacklist.bypass
 * permission and pass each viewer to BlackList.removeForbidden.
 */
package net.gartavia.blacklist;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class Utils {

	public static boolean isInteger(String text) {
		try {
			// Text beyond int range, such as 99999999999, also fails to parse, so it counts as not
			// an integer.
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void checkDirExistence(String path) {
		// mkdirs returns false both when the folder already exists and when it can't be made; the
		// result is dropped, so neither case is reported.
		new File(path).mkdirs();
	}

	public static void checkFileExistence(String path) {
		try {
			new File(path).createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The file's YAML sequence, or null when the file is empty, holds no sequence or can't be read.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ArrayList parseYamlFile(String path) {
		try (Reader reader = new FileReader(path)) {
			Object content = new Yaml().load(reader);
			// The loaded list is copied into a new ArrayList that the caller may change freely.
			return content instanceof List ? new ArrayList((List) content) : null;
		} catch (IOException | YAMLException e) {
			return null;
		}
	}

	/**
	 * Writes the entries by name, one "- NAME" line each, as parseYamlFile reads them back.
	 */
	@SuppressWarnings("rawtypes")
	public static void saveYamlFile(ArrayList list, String path) {
		List<String> names = new ArrayList<>();
		for (Object entry : list) {
			names.add(entry.toString());
		}
		DumperOptions options = new DumperOptions();
		// Block style writes one "- NAME" line per entry instead of a bracketed list on one line.
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(path)) {
			new Yaml(options).dump(names, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean holderCanByPass(Inventory inv) {
		return inv.getHolder() instanceof Player && ((Player) inv.getHolder()).hasPermission("blacklist.bypass");
	}

	public static void checkViewers(Inventory inv, BlackList main) {
		for (HumanEntity viewer : inv.getViewers()) {
			main.removeForbidden((Player) viewer);
		}
	}
}
