package org.bukkit;

import java.lang.reflect.Method;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Minecraft server, its own plug-in manager
public class Server {

	public static final Server SERVER = new Server();
	private Listener listener;

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit's plugin manager, which
	 * keeps every registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public void enable() throws Exception {
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
	}

	public Player join(String name) throws Exception {
		PlayerJoinEvent event = new PlayerJoinEvent(new Player(name));
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				method.invoke(listener, event);
			}
		}
		return event.getPlayer();
	}

	public static void main(String[] args) throws Exception {
		SERVER.enable();
		for(String name : args) {
			SERVER.join(name);
		}
	}
}
