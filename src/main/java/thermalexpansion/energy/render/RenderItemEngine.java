package thermalexpansion.energy.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.energy.ProxyEnergyClient;

/**
 * Draws an engine item by damage (its type), facing up and at rest.
 */
public class RenderItemEngine implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {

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

		switch (type) {
		case EQUIPPED:
			ProxyEnergyClient.rendererEngine.render(item.getItemDamage(), 1, 0, 0.0D, 0.0D, 0.0D);
			break;
		case ENTITY:
		case INVENTORY:
			ProxyEnergyClient.rendererEngine.render(item.getItemDamage(), 1, 0, -0.5D, -0.5D, -0.5D);
			break;
		default:
		}
	}

}
