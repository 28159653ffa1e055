/*
 * Item renderer for transport components that reuses the block renderers held by
 * ProxyTransportClient. It picks what to draw from the item's damage value: 96 draws a conduit
 * with the fixed INV_SIDES connections, 128 a teleporter frame, and 129 a frame with its core.
 * Other damage values draw nothing.
 */
package thermalexpansion.transport.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import thermalexpansion.transport.ProxyTransportClient;
import thermalexpansion.transport.Teleporters;

public class RenderItemComponentTransport implements IItemRenderer {

	public RenderItemComponentTransport() {

	}

	/**
	 * Takes over dropped, held and inventory views; any other render type returns false.
	 */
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

		// The push and pop keep the half scale used for dropped teleporters from carrying into
		// later drawing.
		GL11.glPushMatrix();
		switch (type) {
		case EQUIPPED:
			if (item.getItemDamage() == 96) {
				// Held items draw at the origin. Inventory and dropped views shift by -0.5 so the
				// 0 to 1 block model sits centered.
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, 0D, 0D, 0D);

			} else if (item.getItemDamage() == 128) {
				// The texture index is one past the last Teleporters type, so the teleport
				// renderer's texture array needs an entry at that index.
				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, 0D, 0D, 0D);

			} else if (item.getItemDamage() == 129) {
				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, 0D, 0D, 0D);
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, 0D, 0D, 0D);

			}
			break;
		case INVENTORY:
			if (item.getItemDamage() == 96) {
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, -0.5D, -0.5D, -0.5D);

			} else if (item.getItemDamage() == 128) {
				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, -0.5D, -0.5D, -0.5D);

			} else if (item.getItemDamage() == 129) {
				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, -0.5D, -0.5D, -0.5D);
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, -0.5D, -0.5D, -0.5D);

			}
			break;
		case ENTITY:
			if (item.getItemDamage() == 96) {
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, -0.5D, -0.5D, -0.5D);

			} else if (item.getItemDamage() == 128) {
				// When dropped, only the teleporter is halved; the conduit keeps full size.
				GL11.glScalef(0.5F, 0.5F, 0.5F);

				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, -0.5D, -0.5D, -0.5D);

			} else if (item.getItemDamage() == 129) {
				GL11.glScalef(0.5F, 0.5F, 0.5F);

				ProxyTransportClient.rendererTeleport.render(Teleporters.Types.values().length, -0.5D, -0.5D, -0.5D);
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, -0.5D, -0.5D, -0.5D);

			}
			break;
		default:
			break;
		}
		GL11.glPopMatrix();
	}

}
