/*
 * Uses the furnace's layout unchanged: one input slot, one output slot, then the player's slots.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * Laid out as the furnace's.
 */
public class ContainerTransposer extends ContainerFurnace {

	public ContainerTransposer(InventoryPlayer inventory, TileEntity entity) {

		super(inventory, entity);
	}

}
