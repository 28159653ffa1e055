package thermalexpansion.transport.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.BlockUtils;

/**
 * Base of the conduits. sideConfig holds per side 0 for nothing, 1 for a conduit of the same kind
 * and 2 for an adapter to another tile; mode (0 or 1) picks the adapter look.
 */
public abstract class TileConduitRoot extends TileTERoot {

	public byte[]	sideConfig	= new byte[6];
	public int		mode;

	boolean			sidesKnown;

	public abstract int getRenderId();

	public abstract boolean isConduit(TileEntity tile);

	public abstract boolean isAdapter(TileEntity tile);

	public LiquidStack getRenderLiquid() {

		return null;
	}

	public int getRenderLiquidLevel() {

		return -1;
	}

	public TileEntity getAdjacentTile(int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, side);
		return worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);
	}

	public void updateSides() {

		for (int i = 0; i < 6; i++) {
			TileEntity tile = getAdjacentTile(i);

			if (isConduit(tile)) {
				sideConfig[i] = 1;
			} else if (isAdapter(tile)) {
				sideConfig[i] = 2;
			} else {
				sideConfig[i] = 0;
			}
		}
		sidesKnown = true;
	}

	public boolean isNode() {

		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == 2) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		mode = data.getByte("mode");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);
		data.setByte("mode", (byte) mode);
	}

}
