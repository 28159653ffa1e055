package thermalexpansion.transport.tileentity;

import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

/**
 * Base of the conduits. sideConfig holds per side 0 for nothing, 1 for a conduit of the same kind
 * and 2 for an adapter to another tile; mode (0 or 1) picks the adapter look. The client draws
 * the look the server sends: mode, liquid id (0 for none), liquid meta and level.
 */
public abstract class TileConduitRoot extends TileTERoot implements IPacketTileHandler {

	public static int	descPacketId;

	public byte[]		sideConfig	= new byte[6];
	public int			mode;

	boolean				sidesKnown;
	int[]				look		= { 0, 0, 0, -1 };
	LiquidStack			renderLiquid;

	public abstract int getRenderId();

	public abstract boolean isConduit(TileEntity tile);

	public abstract boolean isAdapter(TileEntity tile);

	/**
	 * The liquid and level to draw, worked out on the server.
	 */
	public LiquidStack getShownLiquid() {

		return null;
	}

	public int getShownLevel() {

		return -1;
	}

	public LiquidStack getRenderLiquid() {

		return renderLiquid;
	}

	public int getRenderLiquidLevel() {

		return look[3];
	}

	/**
	 * SERVER: sends the look to the players around when it has changed.
	 */
	public void sendLook() {

		LiquidStack liquid = getShownLiquid();
		int[] now = liquid == null ? new int[] { mode, 0, 0, -1 } : new int[] { mode, liquid.itemID, liquid.itemMeta, getShownLevel() };

		if (!Arrays.equals(now, look)) {
			setLook(now);
			sendUpdatePacket(Side.CLIENT);
		}
	}

	void setLook(int[] now) {

		look = now;
		mode = now[0];
		renderLiquid = now[1] > 0 ? new LiquidStack(now[1], 1, now[2]) : null;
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

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket() {

		Payload payload = new Payload(0, 0, 0, 0, 0);
		payload.intPayload = look;

		return new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload).getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		if (Utils.isClientWorld(worldObj)) {
			setLook(packet.payload.intPayload);
		}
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
