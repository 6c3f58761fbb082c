// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three formats here; Bukkit also defines colours and RESET.
	 */
	BOLD, ITALIC, MAGIC;

	public String toString(){
		return "\u00A7" + "lok".charAt(ordinal());
	}
}
