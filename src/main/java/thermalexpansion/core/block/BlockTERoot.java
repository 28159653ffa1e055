package thermalexpansion.core.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;

public class BlockTERoot extends BlockContainer {

	public BlockTERoot(int id, Material material) {

		super(id, material);
	}

	@Override
	public TileEntity createNewTileEntity(World world) {

		return null;
	}

	/**
	 * Sneaking with a wrench dismantles; a wrench click rotates a tile that has a facing (a fake
	 * player dismantles at once); any other click opens the tile's GUI on the server.
	 */
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		boolean wrench = Utils.isHoldingWrench(player);

		if (player.isSneaking() && !wrench) {
			return false;
		}
		if (wrench && (player.isSneaking() || Utils.isFakePlayer(player))) {
			if (Utils.isServerWorld(world) && canDismantle(world, x, y, z)) {
				dismantleBlock(world, x, y, z, false);
			}
			return true;
		}
		TileEntity tile = world.getBlockTileEntity(x, y, z);

		if (wrench && tile instanceof IReconfigurableFacing) {
			if (Utils.isServerWorld(world)) {
				((IReconfigurableFacing) tile).rotateBlock();
			}
			return true;
		}
		if (Utils.isClientWorld(world)) {
			return true;
		}
		return tile instanceof TileTERoot && ((TileTERoot) tile).openGui(player);
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);

		if (tile instanceof TileTERoot) {
			return ((TileTERoot) tile).getLightValue();
		}
		return 0;
	}

	/**
	 * Removes the block and returns its stack (damage from damageDropped). An inventory's contents
	 * drop beside it. Unless returnBlock is set, the stack drops too.
	 */
	public ItemStack dismantleBlock(World world, int x, int y, int z, boolean returnBlock) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);
		ItemStack dropBlock = new ItemStack(blockID, 1, damageDropped(world.getBlockMetadata(x, y, z)));

		if (tile instanceof IInventory) {
			IInventory inv = (IInventory) tile;

			for (int i = 0; i < inv.getSizeInventory(); i++) {
				ItemStack stack = inv.getStackInSlot(i);

				if (stack != null) {
					inv.setInventorySlotContents(i, null);
					dropStack(world, x, y, z, stack);
				}
			}
		}
		world.setBlockWithNotify(x, y, z, 0);

		if (!returnBlock) {
			dropStack(world, x, y, z, dropBlock);
		}
		return dropBlock;
	}

	public boolean canDismantle(World world, int x, int y, int z) {

		return true;
	}

	/**
	 * The metadata is the block's type (a machine's, for one), so the drop keeps it.
	 */
	@Override
	public int damageDropped(int metadata) {

		return metadata;
	}

	protected void dropStack(World world, int x, int y, int z, ItemStack stack) {

		float spread = 0.3F;
		double offX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
		double offY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
		double offZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;

		EntityItem entity = new EntityItem(world, x + offX, y + offY, z + offZ, stack);
		entity.delayBeforeCanPickup = 10;
		world.spawnEntityInWorld(entity);
	}

}
