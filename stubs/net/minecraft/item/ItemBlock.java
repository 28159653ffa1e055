// Stand-in for Minecraft 1.4.7's ItemBlock (with Forge's placeBlockAt): the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	private int blockID;

	public ItemBlock(int id) {
		super(id);
		blockID = id + 256;
	}

	public int getBlockID() {
		return blockID;
	}

	public String getItemNameIS(ItemStack stack) {
		return Block.blocksList[blockID].getBlockName();
	}

	public String getItemName() {
		return Block.blocksList[blockID].getBlockName();
	}

	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (stack.stackSize == 0) {
			return false;
		}
		int[][] off = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		x += off[side][0];
		y += off[side][1];
		z += off[side][2];
		if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, getMetadata(stack.getItemDamage()))) {
			stack.stackSize--;
		}
		return true;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		if (!world.setBlockAndMetadataWithNotify(x, y, z, blockID, metadata)) {
			return false;
		}
		if (world.getBlockId(x, y, z) == blockID) {
			Block.blocksList[blockID].onBlockPlacedBy(world, x, y, z, player);
		}
		return true;
	}
}
