// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	List<String> permissions;
	public List<ItemStack> items = new ArrayList<>();

	public Player(String... permissions){
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message){
		System.out.println(message);
	}

	/**
	 * Plain list lookup; Bukkit also grants default and operator permissions.
	 */
	public boolean hasPermission(String name){
		return permissions.contains(name);
	}

	public Player getInventory(){
		return this;
	}

	public void addItem(ItemStack item){
		items.add(item);
		System.out.println("Got " + item);
	}
}
