/*
 * This is the single, non-repairable item form of the energy cell, whose damage from 1 to 151
 * encodes charge. The tooltip reads the stack's NBT, first writing defaults derived from the
 * damage if the stack has none. Placing the item puts down the block with metadata 0. It then
 * copies the NBT values, or the damage-derived defaults, into the new tile using the same five
 * keys that BlockEnergyCell.dismantleBlock writes.
 */
package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.World;

public class ItemBlockEnergyCell extends ItemBlock {

	/**
	 * BlockEnergyCell.dismantleBlock scales the stored charge to this range and turns it into a
	 * damage from 1 to 151.
	 */
	public static final int ENERGY_SCALE = 150;

	public ItemBlockEnergyCell(int id) {

		super(id);
		setMaxDamage(151);
		setMaxStackSize(1);
		this.setNoRepair();
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getItemNameIS(itemstack));
	}

	public String getItemNameIS(ItemStack itemstack) {

		return "energy.cell";
	}

	public int getMetadata(int i) {

		// Placement always uses metadata 0, whatever the damage, because charge lives in the tile
		// and not in the block.
		return 0;
	}

	public EnumRarity getRarity(ItemStack itemstack) {

		return EnumRarity.uncommon;
	}

	public boolean isItemTool(ItemStack stack) {

		return false;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced) {

		int energy = 0;
		int send = 0;
		int receive = 0;
		boolean redDisable = false;
		boolean redState = false;

		// A stack without data gets defaults written into it, with charge taken from its damage. A damage of
		// 1 gives 600000 and 151 gives 0.
		if (stack.stackTagCompound == null) {
			stack.setTagCompound(new NBTTagCompound());
			// Charge is 4000 per damage step below 151, so damage 76 gives 75 times 4000, which is
			// 300000.
			stack.stackTagCompound.setFloat("energy.stored", (151 - stack.getItemDamage()) * 4000);
			stack.stackTagCompound.setInteger("energy.send", 50);
			stack.stackTagCompound.setInteger("energy.receive", 100);
			stack.stackTagCompound.setBoolean("red.disable", false);
			stack.stackTagCompound.setBoolean("red.state", false);
		}
		// The charge is stored as a float and truncated to an int for display.
		energy = (int) stack.stackTagCompound.getFloat("energy.stored");
		send = stack.stackTagCompound.getInteger("energy.send");
		receive = stack.stackTagCompound.getInteger("energy.receive");
		redDisable = stack.stackTagCompound.getBoolean("red.disable");
		redState = stack.stackTagCompound.getBoolean("red.state");

		list.add("Charge: " + energy + " MJ");
		list.add("Send/Receive: " + send + "/" + receive);

		// A disabled signal takes precedence, and the high or low state is shown only when the
		// signal is enabled.
		if (redDisable) {
			list.add("Signal: Disabled");
		} else {
			if (!redState) {
				list.add("Signal: Enabled, Low");
			} else {
				list.add("Signal: Enabled, High");
			}
		}
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

		// The metadata argument is ignored, and the block is always set with 0.
		if (!world.setBlockAndMetadataWithNotify(x, y, z, getBlockID(), 0)) {
			return false;
		}
		// The block ID is checked again before the tile is cast, in case the placement left
		// something else there.
		if (world.getBlockId(x, y, z) == getBlockID()) {
			Block.blocksList[getBlockID()].onBlockPlacedBy(world, x, y, z, player);

			TileEnergyCell tile = (TileEnergyCell) world.getBlockTileEntity(x, y, z);

			// Without stored data the charge comes from the damage, and the send and receive
			// defaults, as in the tooltip.
			int energy = (151 - stack.getItemDamage()) * 4000;
			int send = 50;
			int recv = 100;
			boolean redDisable = false;
			boolean redState = false;

			// If any tag is present, all five values come from it and none of the damage-based
			// defaults are used.
			if (stack.stackTagCompound != null) {
				energy = (int) stack.stackTagCompound.getFloat("energy.stored");
				send = stack.stackTagCompound.getInteger("energy.send");
				recv = stack.stackTagCompound.getInteger("energy.receive");
				redDisable = stack.stackTagCompound.getBoolean("red.disable");
				redState = stack.stackTagCompound.getBoolean("red.state");
			}
			// The energy has already been truncated to an int here, so any fractional charge in
			// the tag is dropped.
			tile.setEnergyStored(energy);
			tile.energySend = send;
			tile.energyReceive = recv;

			tile.setRedstoneDisable(redDisable);
			tile.setRedstoneState(redState);
		}
		// This returns true once the block has been set, even if the ID check above skipped the
		// tile setup.
		return true;
	}

}
