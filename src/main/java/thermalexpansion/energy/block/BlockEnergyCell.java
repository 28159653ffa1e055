/*
 * This iron block holds a TileEnergyCell and opens its GUI when used. Wrench dismantling copies
 * the cell's charge, transfer rates and redstone settings into the dropped stack. The charge is
 * written into the stack's NBT and is also encoded in its damage, using
 * ItemBlockEnergyCell.ENERGY_SCALE. A render type of -1 and the non-opaque flags leave the drawing
 * to the special renderer that the client proxy binds.
 */
package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEnergyCell extends BlockTERoot {

	/**
	 * This static flag is only checked in getSubBlocks. While it is false, the cell lists no
	 * stacks.
	 */
	public static boolean enable;

	public BlockEnergyCell(int id) {

		super(id, Material.iron);

		this.setHardness(20.0F);
		this.setResistance(150.0F);
		this.setStepSound(soundStoneFootstep);

		setTextureFile(PropsCore.textureBlocks);
		this.setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public TileEntity createNewTileEntity(World world) {

		return new TileEnergyCell();
	}

	public void getSubBlocks(int itemID, CreativeTabs tab, List list) {

		if (!enable) {
			return;
		}
		// With the damage formula in ItemBlockEnergyCell, damage 151 is an empty cell and damage 1
		// is a full cell holding 600000.
		list.add(new ItemStack(itemID, 1, 151));
		list.add(new ItemStack(itemID, 1, 1));
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// When sneaking with a wrench, only the server dismantles, but both sides return true.
		// Without a wrench the method returns false and does nothing.
		if (player.isSneaking()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			} else {
				return false;
			}
		}
		// The client reports success without opening anything, and the server handles the GUI.
		if (Utils.isClientWorld(world)) {
			return true;
		}
		if (Utils.isHoldingWrench(player)) {
			// A fake player holding a wrench dismantles the block without needing to sneak.
			if (Utils.isFakePlayer(player)) {
				dismantleBlock(world, x, y, z, false);
				return true;
			}
		}
		// The cast assumes the tile at this position is a TileEnergyCell.
		TileEnergyCell tile = (TileEnergyCell) world.getBlockTileEntity(x, y, z);
		return tile.openGui(player);
	}

	@Override
	public int damageDropped(int i) {

		// Ordinary drops always come out at damage 151, the empty value. Only dismantleBlock
		// carries the real charge.
		return 151;
	}

	public int getRenderType() {

		return -1;
	}

	public boolean isOpaqueCube() {

		return false;
	}

	public boolean renderAsNormalBlock() {

		return false;
	}

	@Override
	public ItemStack dismantleBlock(World world, int x, int y, int z, boolean returnBlock) {

		TileEnergyCell tile = (TileEnergyCell) world.getBlockTileEntity(x, y, z);
		ItemStack dropBlock = null;

		if (tile != null) {

			// The scaled charge maps to a damage of ENERGY_SCALE minus energy plus one. For
			// example, a scaled charge of 75 gives damage 76, and 150 gives 1.
			int energy = tile.getScaledEnergyStored(ItemBlockEnergyCell.ENERGY_SCALE);

			dropBlock = new ItemStack(blockID, 1, ItemBlockEnergyCell.ENERGY_SCALE - energy + 1);
			if (dropBlock.stackTagCompound == null) {
				dropBlock.setTagCompound(new NBTTagCompound());
			}
			// These five keys are the ones ItemBlockEnergyCell reads back in its tooltip and when
			// the block is placed.
			dropBlock.stackTagCompound.setFloat("energy.stored", tile.getEnergy());
			dropBlock.stackTagCompound.setInteger("energy.send", tile.energySend);
			dropBlock.stackTagCompound.setInteger("energy.receive", tile.energyReceive);
			dropBlock.stackTagCompound.setBoolean("red.disable", tile.getRedstoneDisable());
			dropBlock.stackTagCompound.setBoolean("red.state", tile.getRedstoneState());

			// The block is removed only after the tile has been read, since the stack data is
			// taken from it.
			world.setBlockWithNotify(x, y, z, 0);

			if (dropBlock != null && !returnBlock) {
				float spread = 0.3F;

				// Each offset is 0.3 times a random float plus 0.35, which places the drop between
				// 0.35 and 0.65 inside the block.
				double offX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;

				EntityItem entity = new EntityItem(world, x + offX, y + offY, z + offZ, dropBlock);
				entity.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(entity);
			}
		}
		// This is null when there is no tile. When returnBlock is true, the stack is returned
		// without being spawned.
		return dropBlock;
	}

}
