package thermalexpansion.core.tileentity;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.core.network.PacketUtils;

public class TileTERoot extends TileEntity {

	/**
	 * redstoneDisable: redstone is ignored. Otherwise the tile runs only while its power matches
	 * redstoneState (true: needs a signal, false: needs none).
	 */
	public boolean redstoneDisable = true;
	public boolean redstoneState = false;

	public boolean getRedstoneDisable() {

		return redstoneDisable;
	}

	public boolean getRedstoneState() {

		return redstoneState;
	}

	public void setRedstoneDisable(boolean disable) {

		redstoneDisable = disable;
	}

	public void setRedstoneState(boolean state) {

		redstoneState = state;
	}

	public boolean redstoneControlOrDisable() {

		return redstoneDisable || worldObj.isBlockIndirectlyGettingPowered(xCoord, yCoord, zCoord) == redstoneState;
	}

	/**
	 * CLIENT: the server sends the description packet to the players around. SERVER: the client
	 * sends it to the server.
	 */
	public void sendUpdatePacket(Side side) {

		Packet packet = getDescriptionPacket();

		if (packet == null) {
			return;
		}
		if (side == Side.CLIENT && !worldObj.isRemote) {
			PacketUtils.sendToPlayers(packet, worldObj, xCoord, yCoord, zCoord, 192);
		} else if (side == Side.SERVER) {
			PacketUtils.sendToServer(packet);
		}
	}

	public boolean openGui(EntityPlayer player) {

		return player instanceof EntityPlayerMP && openGui((EntityPlayerMP) player);
	}

	public boolean openGui(EntityPlayerMP player) {

		return false;
	}

	public int getLightValue() {

		return 0;
	}

	public String getInvName() {

		return "";
	}

	/* NBT METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		redstoneDisable = data.getBoolean("red.disable");
		redstoneState = data.getBoolean("red.state");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setBoolean("red.disable", redstoneDisable);
		data.setBoolean("red.state", redstoneState);
	}

}
