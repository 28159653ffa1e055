/*
 * Dispatches Forge item rendering by looking up a per-item renderer in RenderRegistry on every
 * call, keyed by item id and damage.
 */
package thermalexpansion.core.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

/**
 * Hands each component to the renderer RenderRegistry holds for its damage; others render
 * as plain items.
 */
public class RenderItemComponent implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {

		IItemRenderer renderer = RenderRegistry.getItemRenderer(item);
		// With no renderer registered this answers false, so the game draws the stack its default
		// way.
		return renderer != null && renderer.handleRenderType(item, type);
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {

		IItemRenderer renderer = RenderRegistry.getItemRenderer(item);
		return renderer != null && renderer.shouldUseRenderHelper(type, item, helper);
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {

		IItemRenderer renderer = RenderRegistry.getItemRenderer(item);

		// Nothing is drawn here when no renderer exists.
		if (renderer != null) {
			renderer.renderItem(type, item, data);
		}
	}

}
