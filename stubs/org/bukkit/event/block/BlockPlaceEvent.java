// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent {
	ItemStack item;

	public BlockPlaceEvent(ItemStack item){
		this.item = item;
	}

	public ItemStack getItemInHand(){
		return item;
	}

	public BlockPlaceEvent getBlock(){
		return this;
	}

	public BlockPlaceEvent getWorld(){
		return this;
	}

	public BlockPlaceEvent getLocation(){
		return this;
	}

	/**
	 * Only prints the power; Bukkit's World would damage blocks.
	 */
	public void createExplosion(BlockPlaceEvent location, float power){
		System.out.println("Explosion of power " + power);
	}
}
