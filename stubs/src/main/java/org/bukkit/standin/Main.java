// Stand-in for the Minecraft server, not the real thing: loads the plug-in jars through their
// plugin.yml, enables them, then turns each line of standard input into a player, a block, an event
// or a command, and disables the plug-ins at end of input. The README lists the lines.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	public final Server server = new Server();
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();

	/** Loads every jar in the jars folder; each plug-in keeps its data in data/<name>/. */
	public Main(File jars, File data) throws Exception {
		File[] files = Objects.requireNonNull(jars.listFiles((dir, name) -> name.endsWith(".jar")),
				"no plug-in jars in " + jars + ": build first");
		// Orders plug-ins by jar name, whereas Bukkit orders them by their declared dependencies.
		Arrays.sort(files);
		for (File jar : files) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.server = server;
			plugin.dataFolder = new File(data, (String) description.get("name"));
			plugin.defaultConfig = loader.findResource("config.yml");
			plugins.put((String) description.get("name"), plugin);
			@SuppressWarnings("unchecked")
			Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
			// Registers labels only; unlike Bukkit, aliases in plugin.yml are not read.
			declared.forEach((label, command) -> commands.put(label, new Command(plugin, command.get("usage"))));
		}
	}

	public static void main(String[] args) throws Exception {
		File plugins = new File("plugins");
		new Main(plugins, plugins).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws Exception {
		plugins.values().forEach(JavaPlugin::onEnable);
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				try {
					line(line.trim().split("\\s+"));
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
			}
		}
		plugins.values().forEach(JavaPlugin::onDisable);
	}

	private void line(String[] words) {
		switch (words[0]) {
		case "join":
			// A join fires no PlayerJoinEvent, unlike Bukkit.
			server.players.put(words[1], new Player(server, words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		case "block":
			Block block = block(words, 1);
			block.type = Material.valueOf(words[4]);
			block.powered = words.length > 5 && words[5].equals("powered");
			return;
		case "put":
			block(words, 1).getInventory().addItem(new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5])));
			return;
		case "show":
			block = block(words, 1);
			System.out.println(block.type + (block.powered ? " powered" : "")
					+ (block.type == Material.CHEST ? " " + contents(block.getInventory()) : ""));
			return;
		}
		Player player = server.players.get(words[0]);
		if (player == null || words.length < 2) {
			throw new IllegalArgumentException("unknown: " + String.join(" ", words));
		}
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (command == null) {
				// An unknown command is printed as an error, whereas Bukkit tells the player the
				// command is unknown.
				throw new IllegalArgumentException("unknown: " + label);
			}
			if (!command.plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length))) {
				player.sendMessage(command.usage.replace("<command>", label));
			}
			return;
		}
		switch (words[1]) {
		case "hold":
			player.getInventory().slots[0] = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
			break;
		case "look":
			player.target = block(words, 2);
			break;
		case "click":
			player.target = block(words, 2);
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.target));
			break;
		case "open":
			player.target = block(words, 2);
			call(new InventoryOpenEvent(player, player.target.getInventory()));
			break;
		case "place":
			if (!call(new BlockPlaceEvent(player)).cancelled) {
				block(words, 2).type = Material.valueOf(words[5]);
			}
			break;
		case "break":
			if (!call(new BlockBreakEvent(player)).cancelled) {
				block(words, 2).type = Material.AIR;
			}
			break;
		case "tp":
			player.teleport(new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
			break;
		case "respawn":
			player.location = call(new PlayerRespawnEvent(player, server.world.getSpawnLocation())).respawnLocation;
			break;
		case "info":
			System.out.println(player.getName() + " at " + player.location + ", display name "
					+ ChatColor.stripColor(player.displayName) + ", inventory " + contents(player.getInventory()));
			break;
		default:
			throw new IllegalArgumentException("unknown: " + String.join(" ", words));
		}
	}

	private <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Block block(String[] words, int at) {
		return server.world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]),
				Integer.parseInt(words[at + 2]));
	}

	private static String contents(Inventory inventory) {
		return Arrays.stream(inventory.getContents()).filter(Objects::nonNull).map(String::valueOf)
				.collect(Collectors.joining(", ", "[", "]"));
	}
}
