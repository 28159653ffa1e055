// Stand-in for Forge's ShapedOreRecipe: a shaped recipe whose inputs may be ore dictionary names.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShapedOreRecipe {

	ItemStack output;
	Object[] input;

	public ShapedOreRecipe(Block result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ItemStack result, Object... recipe) {

		output = result.copy();
		String shape = "";
		int idx = 0;
		while (recipe[idx] instanceof String) {
			shape += recipe[idx++];
		}
		Map<Character, Object> itemMap = new HashMap<Character, Object>();
		for (; idx < recipe.length; idx += 2) {
			itemMap.put((Character) recipe[idx], ingredient(recipe[idx + 1]));
		}
		input = new Object[shape.length()];
		for (int x = 0; x < shape.length(); x++) {
			input[x] = itemMap.get(shape.charAt(x));
		}
	}

	static Object ingredient(Object in) {

		if (in instanceof ItemStack) {
			return ((ItemStack) in).copy();
		} else if (in instanceof Item) {
			return new ItemStack((Item) in);
		} else if (in instanceof Block) {
			return new ItemStack((Block) in, 1, -1);
		} else if (in instanceof String) {
			return OreDictionary.getOres((String) in);
		}
		throw new RuntimeException("Invalid ore recipe input: " + in);
	}

	public ItemStack getRecipeOutput() {

		return output;
	}

	public Object[] getInput() {

		return input;
	}
}
