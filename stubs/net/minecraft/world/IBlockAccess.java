// Stand-in for Minecraft 1.4.7's IBlockAccess: read access to blocks, metadata and tile entities.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess {
	int getBlockId(int x, int y, int z);

	TileEntity getBlockTileEntity(int x, int y, int z);

	int getBlockMetadata(int x, int y, int z);
}
