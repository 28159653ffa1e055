/*
 * Uses the ice generator's layout unchanged: one output slot, then the player's slots.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * Laid out as the ice generator's.
 */
public class ContainerRockGen extends ContainerIceGen {

	public ContainerRockGen(InventoryPlayer inventory, TileEntity entity) {

		super(inventory, entity);
	}

}
