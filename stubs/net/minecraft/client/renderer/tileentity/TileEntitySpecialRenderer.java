// Stand-in for Minecraft 1.4.7's TileEntitySpecialRenderer: a tile entity's own renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
	public abstract void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTick);
}
