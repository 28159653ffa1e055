// Stand-in for Minecraft 1.4.7's TileEntity: a block's state, ticks and NBT.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

public class TileEntity {
	public World worldObj;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	protected boolean tileEntityInvalid;

	public void readFromNBT(NBTTagCompound tag) {
		xCoord = tag.getInteger("x");
		yCoord = tag.getInteger("y");
		zCoord = tag.getInteger("z");
	}

	/**
	 * Unlike Minecraft, no registered "id" string is written, so unregistered classes do not
	 * throw.
	 */
	public void writeToNBT(NBTTagCompound tag) {
		tag.setInteger("x", xCoord);
		tag.setInteger("y", yCoord);
		tag.setInteger("z", zCoord);
	}

	public void updateEntity() {
	}

	public void onInventoryChanged() {
	}

	public Packet getDescriptionPacket() {
		return null;
	}

	public boolean isInvalid() {
		return tileEntityInvalid;
	}

	public void invalidate() {
		tileEntityInvalid = true;
	}

	public void validate() {
		tileEntityInvalid = false;
	}
}
