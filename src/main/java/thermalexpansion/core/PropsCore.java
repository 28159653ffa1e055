/*
 * Shared constants and settings for the core: ore and vanilla ore types, lava and water block ids,
 * texture paths, GUI options and ore generation numbers.
 */
package thermalexpansion.core;

import net.minecraft.block.Block;

public class PropsCore {

	public static enum Ores {
		COPPER, TIN, SILVER, LEAD, NICKEL
	}

	public static enum VanillaGen {
		COAL, IRON, GOLD, REDSTONE, DIAMOND, LAPIS
	}

	public static int lavaMJ = 20000;

	/**
	 * Block ids of still lava and still water, read from the vanilla blocks when this class loads.
	 */
	public static final int LAVA_ID = Block.lavaStill.blockID;
	public static final int WATER_ID = Block.waterStill.blockID;

	/* TEXTURES */
	public static String textureBlocks = "/thermalexpansion/gfx/block_textures.png";
	public static String textureItems = "/thermalexpansion/gfx/item_textures.png";
	public static String textureGuiCommon = "/thermalexpansion/gfx/gui/common.png";

	/* OPTIONS */
	public static boolean enableGuiBorders = true;
	public static boolean enableInfoTabs = true;
	public static boolean enableTutorialTabs = true;
	public static boolean enableUpdateNotice = true;

	/* WORLD GENERATION: copper, tin, silver, lead, nickel */
	public static int[] oreLowerBound = { 40, 20, 5, 10, 5 };
	/**
	 * Each generation array is indexed in the Ores order, so index 0 is copper and 4 is nickel;
	 * copper's bounds, for example, are 40 and 75.
	 */
	public static int[] oreUpperBound = { 75, 55, 30, 35, 20 };
	public static int[] oreNumCluster = { 10, 8, 3, 4, 2 };
	public static int[] oreClusterSize = { 8, 8, 8, 8, 4 };

}
