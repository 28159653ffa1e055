/*
 * Draws the energy cell item in the ENTITY, EQUIPPED and INVENTORY views by reusing the block
 * renderer held in ProxyEnergyClient, with the charge stage taken from the item's damage value.
 */
package thermalexpansion.energy.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.energy.ProxyEnergyClient;

import net.minecraft.item.ItemStack;

public class RenderItemEnergyCell implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {

		// Only these three types are accepted, so renderItem handles only them.
		switch (type) {
		case ENTITY:
		case EQUIPPED:
		case INVENTORY:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {

		// (150 - damage) / 10: damage 0 gives 15 and 150 gives 0. A damage below 0 reaches 16 and one above 159 goes
		// negative, and renderRedstone skips both.
		int chargeLevel = (150 - item.getItemDamage()) / 10;

		switch (type) {
		case ENTITY:
			// The ENTITY and INVENTORY views shift by half a block to centre the one-block model
			// on the origin, while EQUIPPED draws it unshifted. The world passed is null.
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, -0.5D, -0.5D, -0.5D);
			break;
		case EQUIPPED:
			ProxyEnergyClient.rendererEnergyStorage.render(0.0D, 0.0D, 0.0D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, 0.0D, 0.0D, 0.0D);
			break;
		case INVENTORY:
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, -0.5D, -0.5D, -0.5D);
			break;
		default:
		}
	}

}
