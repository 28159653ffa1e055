/*
 * Side-number helpers, plus a texture lookup that works for both block and item ids.
 */
package thermalexpansion.core.utils;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class BlockUtils {

	public static final int[] SIDE_LEFT = { 0, 1, 5, 4, 2, 3 };
	/**
	 * Pairs each side with the one facing it, e.g. 2 and 3, 4 and 5.
	 */
	public static final int[] SIDE_OPPOSITE = { 1, 0, 3, 2, 5, 4 };

	public static int[] getAdjacentCoordinatesForSide(int x, int y, int z, int side) {

		switch (side) {
		case 0:
			return new int[] { x, y - 1, z };
		case 1:
			return new int[] { x, y + 1, z };
		case 2:
			return new int[] { x, y, z - 1 };
		case 3:
			return new int[] { x, y, z + 1 };
		case 4:
			return new int[] { x - 1, y, z };
		case 5:
			return new int[] { x + 1, y, z };
		}
		// Any side outside 0 to 5 returns the block's own coordinates.
		return new int[] { x, y, z };
	}

	public static int getBlockOrItemTexture(int id, int meta) {

		// A block registered under the id wins; otherwise the id is read as an item, and side 0 is
		// used for blocks.
		if (id < Block.blocksList.length && Block.blocksList[id] != null) {
			return Block.blocksList[id].getBlockTextureFromSideAndMetadata(0, meta);
		}
		return Item.itemsList[id].getIconFromDamage(meta);
	}

	public static String getBlockOrItemTextureFile(int id) {

		if (id < Block.blocksList.length && Block.blocksList[id] != null) {
			return Block.blocksList[id].getTextureFile();
		}
		return Item.itemsList[id].getTextureFile();
	}

}
