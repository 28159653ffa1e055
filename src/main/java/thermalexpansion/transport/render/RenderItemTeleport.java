/*
 * Item renderer for teleporters that uses the item's damage directly as the frame's texture index.
 * In each handled view it draws the frame and then its stage 0 core through the shared block
 * renderer.
 */
package thermalexpansion.transport.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.transport.ProxyTransportClient;

public class RenderItemTeleport implements IItemRenderer {

	public RenderItemTeleport() {

	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {

		switch (type) {
		case ENTITY:
			return true;
		case EQUIPPED:
			return true;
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

		// Damage must be a valid index into the teleport renderer's texture array.
		int metadata = item.getItemDamage();

		switch (type) {
		case EQUIPPED:
			ProxyTransportClient.rendererTeleport.render(metadata, 0D, 0D, 0D);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, 0D, 0D, 0D);
			break;
		case INVENTORY:
			// Inventory and dropped views shift by -0.5 to center the 0 to 1 block model, while
			// held items draw at the origin.
			ProxyTransportClient.rendererTeleport.render(metadata, -0.5D, -0.5D, -0.5D);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, -0.5D, -0.5D, -0.5D);
			break;
		case ENTITY:
			ProxyTransportClient.rendererTeleport.render(metadata, -0.5D, -0.5D, -0.5D);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, -0.5D, -0.5D, -0.5D);
			break;
		default:
			break;
		}
	}

}
