// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	List<Listener> listeners = new ArrayList<>();
	Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long now;

	public static Bukkit getServer(){
		return server;
	}

	public static JavaPlugin load() throws Exception{
		server = new Bukkit();
		PluginDescriptionFile yml = new Yaml().loadAs(Bukkit.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.description = yml;
		plugin.onEnable();
		return plugin;
	}

	public Bukkit getPluginManager(){
		return this;
	}

	public Bukkit getScheduler(){
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception{
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class)){
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Returns the count of pending tasks as the id, unlike Bukkit's unique task ids.
	 */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		tasks.put(task, now + delay);
		return tasks.size();
	}

	public void tick(long ticks){
		now += ticks;
		for(Runnable task : new ArrayList<>(tasks.keySet())){
			if(tasks.get(task) <= now){
				tasks.remove(task);
				task.run();
			}
		}
	}

	public static void main(String[] permissions) throws Exception{
		JavaPlugin plugin = load();
		Player player = new Player(permissions);
		CommandSender console = message -> System.out.println(message);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split(" ");
			boolean typed = words[0].startsWith("/");
			if(words[0].equals("place")){
				server.callEvent(new BlockPlaceEvent(player.items.get(player.items.size() - 1)));
			} else if(words[0].equals("wait")){
				server.tick(Long.parseLong(words[1]) * 20);
			} else {
				plugin.onCommand(typed ? player : console, new Command(), words[0].substring(typed ? 1 : 0), Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
