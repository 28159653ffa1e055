// Stand-in for Minecraft 1.4.7's ItemBlock (with Forge's placeBlockAt): the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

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

	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (stack.stackSize == 0) {
			return false;
		}
		// Unlike Minecraft, no snow-layer, edit-permission or can-place checks are made here; the
		// block always goes on the clicked side's neighbour.
		ForgeDirection dir = ForgeDirection.getOrientation(side);
		x += dir.offsetX;
		y += dir.offsetY;
		z += dir.offsetZ;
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
