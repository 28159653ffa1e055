// Stand-in for Forge's ShapelessOreRecipe: a shapeless recipe whose inputs may be ore dictionary names.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShapelessOreRecipe {

	ItemStack output;
	ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(Block result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(Item result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(ItemStack result, Object... recipe) {

		output = result.copy();
		for (Object in : recipe) {
			if (in instanceof ItemStack) {
				input.add(((ItemStack) in).copy());
			} else if (in instanceof Item) {
				input.add(new ItemStack((Item) in));
			} else if (in instanceof Block) {
				input.add(new ItemStack((Block) in));
			} else if (in instanceof String) {
				input.add(OreDictionary.getOres((String) in));
			} else {
				throw new RuntimeException("Invalid shapeless ore recipe: " + in);
			}
		}
	}

	public ItemStack getRecipeOutput() {

		return output;
	}

	public ArrayList<Object> getInput() {

		return input;
	}
}
