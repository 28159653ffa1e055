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
	public int width;
	public int height;

	public ShapedOreRecipe(Block result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(Item result, Object... recipe) {

		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(ItemStack result, Object... recipe) {

		output = result.copy();
		String shape = "";
		int idx = 0;
		if (recipe[idx] instanceof Boolean) {
			idx++;
		}
		if (recipe[idx] instanceof String[]) {
			for (String row : (String[]) recipe[idx++]) {
				width = row.length();
				shape += row;
				height++;
			}
		} else {
			while (recipe[idx] instanceof String) {
				String row = (String) recipe[idx++];
				width = row.length();
				shape += row;
				height++;
			}
		}
		Map<Character, Object> itemMap = new HashMap<Character, Object>();
		for (; idx < recipe.length; idx += 2) {
			Object in = recipe[idx + 1];
			if (in instanceof ItemStack) {
				itemMap.put((Character) recipe[idx], ((ItemStack) in).copy());
			} else if (in instanceof Item) {
				itemMap.put((Character) recipe[idx], new ItemStack((Item) in));
			} else if (in instanceof Block) {
				itemMap.put((Character) recipe[idx], new ItemStack((Block) in, 1, -1));
			} else if (in instanceof String) {
				itemMap.put((Character) recipe[idx], OreDictionary.getOres((String) in));
			} else {
				throw new RuntimeException("Invalid shaped ore recipe: " + in);
			}
		}
		input = new Object[width * height];
		for (int x = 0; x < shape.length(); x++) {
			input[x] = itemMap.get(shape.charAt(x));
		}
	}

	public ItemStack getRecipeOutput() {

		return output;
	}

	public Object[] getInput() {

		return input;
	}
}
