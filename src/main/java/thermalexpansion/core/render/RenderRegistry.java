package thermalexpansion.core.render;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

/**
 * Item renderers by item id and damage, for items that share one id (components).
 */
public class RenderRegistry {

	static Map<Object, IItemRenderer> itemRenderers = new HashMap<Object, IItemRenderer>();

	public static void addItemRenderer(ItemStack stack, IItemRenderer renderer) {

		itemRenderers.put(Arrays.asList(stack.itemID, stack.getItemDamage()), renderer);
	}

	public static IItemRenderer getItemRenderer(ItemStack stack) {

		return itemRenderers.get(Arrays.asList(stack.itemID, stack.getItemDamage()));
	}

}
