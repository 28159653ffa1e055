// Stand-in for Forge's ShapelessOreRecipe: a shapeless recipe whose inputs may be ore dictionary names.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;

public class ShapelessOreRecipe {

	public ShapelessOreRecipe(ItemStack result, Object... recipe) {

	}
}
