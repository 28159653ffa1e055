// Stand-in for Minecraft 1.4.7's BlockContainer: a block whose tile entity the world creates.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
	protected BlockContainer(int id, Material material) {
		super(id, material);
	}

	public abstract TileEntity createNewTileEntity(World world);

	public TileEntity createNewTileEntity(World world, int meta) {
		return createNewTileEntity(world);
	}
}
