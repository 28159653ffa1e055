// Stand-in for Forge's ShapedOreRecipe: a shaped recipe whose inputs may be ore dictionary names.
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public class ShapedOreRecipe {

	ItemStack output;

	public ShapedOreRecipe(Block result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ItemStack result, Object... recipe) {

		output = result.copy();
	}

	public ItemStack getRecipeOutput() {

		return output;
	}
}
