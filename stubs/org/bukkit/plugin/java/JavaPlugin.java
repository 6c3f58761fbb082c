// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	Object config;

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public Logger getLogger(){
		return Logger.getLogger(description.getName());
	}

	File file(){
		return new File("plugins/" + description.getName() + "/config.yml");
	}

	public void saveDefaultConfig(){
		file().getParentFile().mkdirs();
		try{
			if(!file().exists()){
				Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the plugin itself as the config, not a separate FileConfiguration.
	 */
	public JavaPlugin getConfig(){
		if(config == null){
			reloadConfig();
		}
		return this;
	}

	/**
	 * A missing config.yml throws here, whereas Bukkit loads an empty config backed by the jar's
	 * defaults.
	 */
	public void reloadConfig(){
		try(FileInputStream in = new FileInputStream(file())){
			config = new Yaml().load(in);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	Object get(String path){
		Object value = config;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path){
		return Objects.toString(get(path), null);
	}

	public int getInt(String path){
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}
}
