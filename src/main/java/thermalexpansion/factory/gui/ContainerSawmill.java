/*
 * Uses the pulverizer's layout unchanged: one input slot, three output slots, then the player's
 * slots.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * Laid out as the pulverizer's.
 */
public class ContainerSawmill extends ContainerPulverizer {

	public ContainerSawmill(InventoryPlayer inventory, TileEntity entity) {

		super(inventory, entity);
	}

}
