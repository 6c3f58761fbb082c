/*
 * Explodes with power 16 at any placed block whose item in hand has the exact colour-coded "A
 * Massive Boom Boom" lore line.
 */
package el1t3.firstplugin;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		List<String> lore = event.getItemInHand().getItemMeta().getLore();
		// Items without lore give null, so the null check must come before contains.
		if(lore != null && lore.contains("\u00A74A Massive Boom Boom")){
			event.getBlock().getWorld().createExplosion(event.getBlock().getLocation(), 16F);
		}
	}
}
