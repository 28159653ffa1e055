/*
 * Item renderer for conduits. It turns the item's damage into one of two texture indexes and draws
 * the conduit through the shared block renderer with fixed connections. For the energy type it
 * adds a full redstone fill.
 */
package thermalexpansion.transport.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.transport.Conduits;
import thermalexpansion.transport.ProxyTransportClient;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

public class RenderItemConduit implements IItemRenderer {

	/**
	 * Connections for item views: arms on sides 0 and 1 only, so the item shows a straight run
	 * through the center cube.
	 */
	public static final byte[] INV_SIDES = { 1, 1, 0, 0, 0, 0 };

	public RenderItemConduit() {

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

		// Damage below Conduits.ITEM_LIQUID gives 0, and any result above 1 is clamped to 1, so
		// only two textures are used.
		int metadata = item.getItemDamage() / Conduits.ITEM_LIQUID;
		if (metadata > 1) {
			metadata = 1;
		}
		
		switch (type) {
		case EQUIPPED:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, 0D, 0D, 0D);
			// Energy conduits get renderRedstone at level 6, the full channel, placed slightly
			// lower in y than the shell.
			if (metadata == Conduits.Types.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 6, 0D, -0.0001D, 0D);
			}
			break;
		case INVENTORY:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, -0.5D, -0.5D, -0.5D);
			if (metadata == Conduits.Types.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 6, -0.5D, -0.50001D, -0.5D);
			}
			break;
		case ENTITY:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, -0.5D, -0.5D, -0.5D);
			if (metadata == Conduits.Types.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 6, -0.5D, -0.50001D, -0.5D);
			}
			break;
		default:
			break;
		}
	}

}
