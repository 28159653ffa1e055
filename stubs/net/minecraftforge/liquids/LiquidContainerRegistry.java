// Stand-in for Forge 6.6's LiquidContainerRegistry: filled and empty liquid containers, vanilla buckets included.
package net.minecraftforge.liquids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LiquidContainerRegistry {

	public static final int BUCKET_VOLUME = 1000;
	public static final ItemStack EMPTY_BUCKET = new ItemStack(Item.bucketEmpty);

	static Map<List<Integer>, ItemStack> mapFilledItemFromLiquid = new HashMap<List<Integer>, ItemStack>();
	static Map<List<Integer>, LiquidStack> mapLiquidFromFilledItem = new HashMap<List<Integer>, LiquidStack>();
	static Set<List<Integer>> setContainerValidation = new HashSet<List<Integer>>();
	static List<LiquidContainerData> liquids = new ArrayList<LiquidContainerData>();

	static {
		registerLiquid(new LiquidContainerData(new LiquidStack(9, BUCKET_VOLUME), new ItemStack(Item.bucketWater), EMPTY_BUCKET));
		registerLiquid(new LiquidContainerData(new LiquidStack(11, BUCKET_VOLUME), new ItemStack(Item.bucketLava), EMPTY_BUCKET));
	}

	public static void registerLiquid(LiquidContainerData data) {

		mapFilledItemFromLiquid.put(Arrays.asList(data.container.itemID, data.container.getItemDamage(), data.stillLiquid.itemID, data.stillLiquid.itemMeta),
				data.filled);
		mapLiquidFromFilledItem.put(Arrays.asList(data.filled.itemID, data.filled.getItemDamage()), data.stillLiquid);
		setContainerValidation.add(Arrays.asList(data.container.itemID, data.container.getItemDamage()));
		liquids.add(data);
	}

	public static LiquidStack getLiquidForFilledItem(ItemStack filledContainer) {

		if (filledContainer == null) {
			return null;
		}
		LiquidStack ret = mapLiquidFromFilledItem.get(Arrays.asList(filledContainer.itemID, filledContainer.getItemDamage()));
		return ret == null ? null : ret.copy();
	}

	public static ItemStack fillLiquidContainer(LiquidStack liquid, ItemStack emptyContainer) {

		if (emptyContainer == null || liquid == null) {
			return null;
		}
		ItemStack ret = mapFilledItemFromLiquid.get(Arrays.asList(emptyContainer.itemID, emptyContainer.getItemDamage(), liquid.itemID, liquid.itemMeta));
		if (ret != null && liquid.amount >= getLiquidForFilledItem(ret).amount) {
			return ret.copy();
		}
		return null;
	}

	public static boolean isBucket(ItemStack container) {

		if (container == null) {
			return false;
		}
		if (container.isItemEqual(EMPTY_BUCKET)) {
			return true;
		}
		LiquidStack liquid = getLiquidForFilledItem(container);
		return liquid != null && container.isItemEqual(fillLiquidContainer(liquid, EMPTY_BUCKET));
	}

	public static boolean isContainer(ItemStack container) {

		return isEmptyContainer(container) || isFilledContainer(container);
	}

	public static boolean isEmptyContainer(ItemStack emptyContainer) {

		return emptyContainer != null && setContainerValidation.contains(Arrays.asList(emptyContainer.itemID, emptyContainer.getItemDamage()));
	}

	public static boolean isFilledContainer(ItemStack filledContainer) {

		return filledContainer != null && getLiquidForFilledItem(filledContainer) != null;
	}

	public static LiquidContainerData[] getRegisteredLiquidContainerData() {

		return liquids.toArray(new LiquidContainerData[liquids.size()]);
	}
}
