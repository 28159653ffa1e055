/*
 * Keeps up to 16000 mB of one liquid in myTank and, while mode is 1 on the server, pushes at most
 * 100 mB a tick into the tank below through Utils.addToAdjTank, draining only what that call
 * reports taken. A mode change is announced in chat and sent to clients. The description packet
 * carries the mode and liquid under the id set through setDescPacketId, and handleTilePacket
 * unpacks that same layout on the client. NBT keeps the mode and liquid, and every fill or drain,
 * from any side or tank index, goes to the one tank.
 */
package thermalexpansion.factory.tileentity;

import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;

/**
 * Holds one liquid. Mode 0 keeps it; mode 1 empties it into the tank below.
 */
public class TilePortableTank extends TileTERoot implements ITankContainer, IPacketTileHandler {

	public static final int CAPACITY = 16000;
	public static final int TRANSFER_RATE = 100;
	public static final String[] MODES = { "Hold", "Output" };

	/**
	 * Stays 0 until setDescPacketId takes a non-zero id; the setter refuses 0 and reports whether
	 * the id was taken.
	 */
	static int descPacketId = 0;

	public LiquidTank myTank = new LiquidTank(CAPACITY);
	public byte mode;

	public static boolean setDescPacketId(int id) {

		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	/**
	 * A tank placed on another tank starts out emptying into it.
	 */
	public void placeBlock() {

		mode = (byte) (Utils.isAdjacentTank(this, 0) ? 1 : 0);
	}

	public void changeMode(EntityPlayer player) {

		// Cycles through MODES: with two entries, 0 goes to 1 and 1 goes back to 0.
		mode = (byte) ((mode + 1) % MODES.length);
		player.sendChatToPlayer("Mode: " + MODES[mode]);
		sendUpdatePacket(Side.CLIENT);
	}

	@Override
	public void updateEntity() {

		// Only the server moves liquid, only in mode 1, and only when the tank holds something.
		if (Utils.isClientWorld(worldObj) || mode != 1 || myTank.getLiquid() == null) {
			return;
		}
		// A copy is capped so the stored stack is left untouched: 250 mB stored sends 100, and 40
		// mB stored sends 40.
		LiquidStack toSend = myTank.getLiquid().copy();
		toSend.amount = Math.min(TRANSFER_RATE, toSend.amount);
		// Drains exactly the amount addToAdjTank returns, so liquid the tank below refuses stays
		// here.
		myTank.drain(Utils.addToAdjTank(this, 0, toSend, true), true);
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket() {

		// Sized for the one byte and three ints written below; with no liquid the ints are not
		// written.
		Payload payload = new Payload(0, 1, 3, 0, 0);
		LiquidStack liquid = myTank.getLiquid();

		payload.bytePayload[0] = mode;

		if (liquid != null) {
			payload.intPayload[0] = liquid.itemID;
			payload.intPayload[1] = liquid.amount;
			payload.intPayload[2] = liquid.itemMeta;
		}
		return new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload).getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		if (Utils.isServerWorld(worldObj)) {
			return;
		}
		mode = packet.payload.bytePayload[0];
		int[] data = packet.payload.intPayload;
		// Rebuilds the stack from id, amount and metadata in the order getDescriptionPacket wrote
		// them; an id of 0 or below empties the tank.
		myTank.setLiquid(data[0] > 0 ? new LiquidStack(data[0], data[1], data[2]) : null);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		mode = data.getByte("mode");
		// writeToNBT leaves out the tank tag when the tank is empty, so in that case this reads an
		// absent tag.
		myTank.setLiquid(LiquidStack.loadLiquidStackFromNBT(data.getCompoundTag("tank")));
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setByte("mode", mode);

		if (myTank.getLiquid() != null) {
			data.setTag("tank", myTank.getLiquid().writeToNBT(new NBTTagCompound()));
		}
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return myTank.drain(maxDrain, doDrain);
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return myTank;
	}

}
