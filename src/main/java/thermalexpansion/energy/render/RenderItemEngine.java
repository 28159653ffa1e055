package thermalexpansion.energy.render;

import net.minecraft.item.ItemStack;

import thermalexpansion.energy.ProxyEnergyClient;

/**
 * Draws an engine item by damage (its type), facing up and at rest.
 */
public class RenderItemEngine extends RenderItemEnergyCell {

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {

		double offset = type == ItemRenderType.EQUIPPED ? 0.0D : -0.5D;

		ProxyEnergyClient.rendererEngine.render(item.getItemDamage(), 1, 0, offset, offset, offset);
	}

}
