// Stand-in for Forge 6.6's LiquidContainerRegistry: filled and empty liquid containers, vanilla buckets included.
package net.minecraftforge.liquids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LiquidContainerRegistry {

	public static final int BUCKET_VOLUME = 1000;
	public static final ItemStack EMPTY_BUCKET = new ItemStack(Item.bucketEmpty);

	static List<LiquidContainerData> liquids = new ArrayList<LiquidContainerData>();

	static {
		registerLiquid(new LiquidContainerData(new LiquidStack(Block.waterStill.blockID, BUCKET_VOLUME), new ItemStack(Item.bucketWater), EMPTY_BUCKET));
		registerLiquid(new LiquidContainerData(new LiquidStack(Block.lavaStill.blockID, BUCKET_VOLUME), new ItemStack(Item.bucketLava), EMPTY_BUCKET));
	}

	public static void registerLiquid(LiquidContainerData data) {

		liquids.add(data);
	}

	public static LiquidStack getLiquidForFilledItem(ItemStack filledContainer) {

		if (filledContainer != null) {
			for (LiquidContainerData data : liquids) {
				if (data.filled.isItemEqual(filledContainer)) {
					return data.stillLiquid.copy();
				}
			}
		}
		return null;
	}

	public static ItemStack fillLiquidContainer(LiquidStack liquid, ItemStack emptyContainer) {

		if (emptyContainer != null && liquid != null) {
			for (LiquidContainerData data : liquids) {
				if (data.container.isItemEqual(emptyContainer) && data.stillLiquid.isLiquidEqual(liquid)) {
					return liquid.amount >= data.stillLiquid.amount ? data.filled.copy() : null;
				}
			}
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

		if (container != null) {
			for (LiquidContainerData data : liquids) {
				if (data.container.isItemEqual(container) || data.filled.isItemEqual(container)) {
					return true;
				}
			}
		}
		return false;
	}

	public static LiquidContainerData[] getRegisteredLiquidContainerData() {

		return liquids.toArray(new LiquidContainerData[liquids.size()]);
	}
}
