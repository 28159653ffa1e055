// Stand-in for Forge's ShapelessOreRecipe: a shapeless recipe whose inputs may be ore dictionary names.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class ShapelessOreRecipe {

	ItemStack output;
	ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(ItemStack result, Object... recipe) {

		output = result.copy();
		for (Object in : recipe) {
			input.add(ShapedOreRecipe.ingredient(in));
		}
	}

	public ItemStack getRecipeOutput() {

		return output;
	}

	public ArrayList<Object> getInput() {

		return input;
	}
}
