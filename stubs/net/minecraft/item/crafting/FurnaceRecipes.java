// Stand-in for Minecraft 1.4.7's FurnaceRecipes (with Forge's metadata smelting): the smelting table.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();
	private Map<Integer, ItemStack> smeltingList = new HashMap<Integer, ItemStack>();
	private Map<List<Integer>, ItemStack> metaSmeltingList = new HashMap<List<Integer>, ItemStack>();

	public static final FurnaceRecipes getSmelting() {
		return smeltingBase;
	}

	private FurnaceRecipes() {
		addSmelting(Block.ironOre.blockID, new ItemStack(Item.ironIngot), 0.7F);
		addSmelting(Block.goldOre.blockID, new ItemStack(Item.goldIngot), 1.0F);
		addSmelting(Block.diamondOre.blockID, new ItemStack(Item.diamond), 1.0F);
		addSmelting(Block.sand.blockID, new ItemStack(Block.glass), 0.1F);
		addSmelting(Item.porkRaw.itemID, new ItemStack(Item.porkCooked), 0.35F);
		addSmelting(Item.beefRaw.itemID, new ItemStack(Item.beefCooked), 0.35F);
		addSmelting(Item.chickenRaw.itemID, new ItemStack(Item.chickenCooked), 0.35F);
		addSmelting(Item.fishRaw.itemID, new ItemStack(Item.fishCooked), 0.35F);
		addSmelting(Block.cobblestone.blockID, new ItemStack(Block.stone), 0.1F);
		addSmelting(Item.clay.itemID, new ItemStack(Item.brick), 0.3F);
		addSmelting(Block.cactus.blockID, new ItemStack(Item.dyePowder, 1, 2), 0.2F);
		addSmelting(Block.wood.blockID, new ItemStack(Item.coal, 1, 1), 0.15F);
		addSmelting(Item.potato.itemID, new ItemStack(Item.bakedPotato), 0.35F);
		addSmelting(Block.coalOre.blockID, new ItemStack(Item.coal), 0.1F);
		addSmelting(Block.redstoneOre.blockID, new ItemStack(Item.redstone), 0.7F);
		addSmelting(Block.lapisOre.blockID, new ItemStack(Item.dyePowder, 1, 4), 0.2F);
	}

	/**
	 * Both overloads drop the experience argument, which Minecraft and Forge record for each
	 * result.
	 */
	public void addSmelting(int id, ItemStack result, float experience) {
		smeltingList.put(id, result);
	}

	public void addSmelting(int id, int meta, ItemStack result, float experience) {
		metaSmeltingList.put(Arrays.asList(id, meta), result);
	}

	public ItemStack getSmeltingResult(ItemStack item) {
		if (item == null) {
			return null;
		}
		ItemStack ret = metaSmeltingList.get(Arrays.asList(item.itemID, item.getItemDamage()));
		return ret != null ? ret : smeltingList.get(item.itemID);
	}
}
