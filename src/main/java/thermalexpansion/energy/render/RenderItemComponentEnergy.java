package thermalexpansion.energy.render;

import net.minecraft.item.ItemStack;

import thermalexpansion.energy.ProxyEnergyClient;

/**
 * Draws the energy frames: 64 is the empty frame, 65 the frame with its redstone core.
 */
public class RenderItemComponentEnergy extends RenderItemEnergyCell {

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {

		// Equipped draws from the block corner, the others centre the block on the origin.
		double offset = type == ItemRenderType.EQUIPPED ? 0.0D : -0.5D;

		ProxyEnergyClient.rendererEnergyStorage.render(offset, offset, offset);

		if (item.getItemDamage() == 65) {
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(0, null, offset, offset, offset);
		}
	}

}
