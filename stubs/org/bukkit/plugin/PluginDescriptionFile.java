// Bukkit API stand-in: plugin.yml's values.
package org.bukkit.plugin;

import java.util.HashMap;

public class PluginDescriptionFile extends HashMap<String, Object> {
	public String getName(){
		// A missing name gives the text "null"; Bukkit rejects such a plugin.yml.
		return String.valueOf(get("name"));
	}

	public String getVersion(){
		return String.valueOf(get("version"));
	}
}
