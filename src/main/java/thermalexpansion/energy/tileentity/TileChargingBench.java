/*
 * Holds the facing and per-side configuration of a nine-slot charging bench and keeps them in step
 * between server and clients. Each side has a mode from 0 to 3. Any nonzero mode exposes all nine
 * slots to sided access, and mode 0 exposes none. Rotation and facing changes are sent to clients,
 * and side cycling is sent to the server. handleTilePacket copies incoming state, bounds-checks it
 * and, on the server, rebroadcasts the full description. Side modes and facing are saved to NBT.
 */
package thermalexpansion.energy.tileentity;

import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.api.core.IReconfigurableSides;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.item.ItemStack;

public class TileChargingBench extends TileInventory implements
		IPacketTileHandler, IReconfigurableFacing, IReconfigurableSides, ISidedInventory {

	/**
	 * One packet id is shared by every bench, and setDescPacketId refuses 0.
	 */
	static int descPacketId = 0;

	// state management
	byte facing = 0;
	/**
	 * This is indexed by side ordinal 0 to 5 and holds modes below getNumSides().
	 */
	byte sideConfig[] = new byte[] { 0, 0, 0, 0, 0, 0 };

	/**
	 * A side's mode indexes this array to pick its texture.
	 */
	int sideTex[] = new int[] { 0, 1, 2, 3, 4, 7 };
	int faceTex = 12;

	static final int invSize = 9;

	public TileChargingBench() {

		inventory = new ItemStack[invSize];
	}

	@Override
	public int getFacing() {

		return facing;
	}

	@Override
	public boolean rotateBlock() {

		// Only the four horizontal sides turn: the mode on 4 moves to 2, 2 to 5, 5 to 3 and 3 to
		// 4. Sides 0 and 1 keep their modes, and facing moves to its left neighbour to match.
		byte tempWest = sideConfig[4];

		sideConfig[4] = sideConfig[3];
		sideConfig[3] = sideConfig[5];
		sideConfig[5] = sideConfig[2];
		sideConfig[2] = tempWest;

		facing = (byte) BlockUtils.SIDE_LEFT[facing];

		sendUpdatePacket(Side.CLIENT);
		return true;
	}

	@Override
	public boolean setFacing(int side) {

		// The facing side gets mode 0, its opposite and left sides get mode 1, and the remaining
		// sides keep their modes.
		sideConfig[side] = 0;
		sideConfig[BlockUtils.SIDE_OPPOSITE[side]] = 1;
		sideConfig[BlockUtils.SIDE_LEFT[side]] = 1;

		facing = (byte) side;
		sendUpdatePacket(Side.CLIENT);

		return true;
	}

	@Override
	public boolean decrSide(int side) {

		if (side == facing) {
			return false;
		}
		// Adding n-1 and then taking mod n steps down with wraparound and never goes negative:
		// with n = 4, 0 becomes 3 and 2 becomes 1.
		sideConfig[side] += getNumSides() - 1;
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public boolean incrSide(int side) {

		if (side == facing) {
			return false;
		}
		// Mode 3 wraps around to 0.
		sideConfig[side]++;
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public int getNumSides() {

		return 4;
	}

	@Override
	public int getStartInventorySide(ForgeDirection side) {

		// Every side starts at slot 0, so an enabled side reaches the whole inventory.
		return 0;
	}

	@Override
	public int getSizeInventorySide(ForgeDirection side) {

		// UNKNOWN is checked first because its ordinal, 6, lies past the six-entry array.
		if (side == ForgeDirection.UNKNOWN) {
			return 0;
		}
		if (sideConfig[side.ordinal()] > 0) {
			return invSize;
		}
		return 0;
	}

	public int getBlockTexture(int side) {

		// The facing side always shows faceTex, whatever its mode.
		return side != facing ? sideTex[sideConfig[side]] : faceTex;
	}

	// PACKET INTERFACE
	public static boolean setDescPacketId(int id) {

		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	@Override
	public Packet getDescriptionPacket() {

		// Sized to hold the seven bytes and two flags written below.
		Payload payload = new Payload(2, 7, 0, 0, 0);

		for (int i = 0; i < 6; i++) {
			payload.bytePayload[i] = sideConfig[i];
		}
		payload.bytePayload[6] = facing;

		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;

		PacketTile packet = new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload);
		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		// A packet with short or missing arrays is ignored whole, so partial data never changes
		// state.
		if (packet.payload.bytePayload == null || packet.payload.bytePayload.length < 7
				|| packet.payload.boolPayload == null || packet.payload.boolPayload.length < 2) {
			return;
		}
		for (int i = 0; i < 6; i++) {
			byte config = packet.payload.bytePayload[i];
			// Out-of-range modes fall back to 0, while an invalid facing below leaves the current
			// facing unchanged.
			sideConfig[i] = config >= 0 && config < getNumSides() ? config : 0;
		}
		byte newFacing = packet.payload.bytePayload[6];

		if (newFacing >= 0 && newFacing < 6) {
			facing = newFacing;
		}

		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];

		// The block is marked for update and relit so the new side textures get redrawn.
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		worldObj.updateAllLightTypes(xCoord, yCoord, zCoord);

		// On the server, the accepted state is resent to nearby players (range 192) so every
		// client shows the same configuration.
		if (Utils.isServerWorld(worldObj)) {
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		}
	}

	// STORAGE METHODS
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		sideConfig = data.getByteArray("side.array");
		// An empty array stands for a missing tag and is replaced with all-zero modes.
		if (sideConfig.length == 0) {
			sideConfig = new byte[] { 0, 0, 0, 0, 0, 0 };
		}
		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] > getNumSides()) {
				sideConfig[i] = 0;
			}
		}
		facing = data.getByte("side.facing");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setByteArray("side.array", sideConfig);
		data.setByte("side.facing", facing);
	}

}
