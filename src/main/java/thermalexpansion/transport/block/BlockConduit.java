/*
 * Implements the single block that stands for both conduit kinds; the metadata selects which tile
 * entity it creates. Item damage values (Conduits.ITEM_*) differ from metadata: getSubBlocks lists
 * the items by damage, and damageDropped converts metadata back to damage. Neighbour changes make
 * the conduit tile recompute its sides. A wrench either dismantles the block or switches the mode
 * of a liquid conduit.
 */
package thermalexpansion.transport.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Conduits;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileConduitRoot;

/**
 * One block for both conduits; the metadata is the Conduits.Types ordinal.
 */
public class BlockConduit extends BlockTERoot {

	/**
	 * One flag per type, indexed by ordinal. The flags start false, so a type is missing from the
	 * creative list until something sets its flag.
	 */
	public static boolean[] enable = new boolean[Conduits.Types.values().length];

	public BlockConduit(int id) {

		super(id, Material.glass);
		// Gives a centred box 0.4 blocks wide, which is the conduit core.
		setBlockBounds(0.3F, 0.3F, 0.3F, 0.7F, 0.7F, 0.7F);
		setHardness(1.0F);
		setResistance(10.0F);
		setStepSound(soundGlassFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public TileEntity createNewTileEntity(World world, int metadata) {

		if (metadata == Conduits.Types.ENERGY.ordinal()) {
			return new TileConduitEnergy();
		} else if (metadata == Conduits.Types.LIQUID.ordinal()) {
			return new TileConduitLiquid();
		}
		// Any metadata that is not a known ordinal gets no tile entity.
		return null;
	}

	@Override
	public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

		if (enable[Conduits.Types.ENERGY.ordinal()]) {
			// Adds stacks using item damage values, not ordinals; ItemBlockConduit.getMetadata
			// converts them back when the block is placed.
			list.add(new ItemStack(itemId, 1, Conduits.ITEM_ENERGY));
		}
		if (enable[Conduits.Types.LIQUID.ordinal()]) {
			list.add(new ItemStack(itemId, 1, Conduits.ITEM_LIQUID));
		}
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int id) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);

		// Recomputes which sides connect, because a neighbour may have appeared or been removed.
		if (tile instanceof TileConduitRoot) {
			((TileConduitRoot) tile).updateSides();
		}
	}

	/**
	 * Sneaking with a wrench, or a fake player's wrench, dismantles; a wrench on a liquid conduit
	 * switches it between filling and draining the adjacent tanks.
	 */
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		if (!Utils.isHoldingWrench(player)) {
			// Returning false for non-wrench clicks lets the normal use of the held item proceed.
			return false;
		}
		// Only the server world changes state here; the client still returns true, so the click
		// counts as handled on both sides.
		if (Utils.isServerWorld(world)) {
			TileEntity tile = world.getBlockTileEntity(x, y, z);

			if (player.isSneaking() || Utils.isFakePlayer(player)) {
				dismantleBlock(world, x, y, z, false);
			} else if (tile instanceof TileConduitLiquid) {
				((TileConduitLiquid) tile).changeMode();
			}
		}
		// Any wrench click is consumed, including one on an energy conduit without sneaking, which
		// changes nothing.
		return true;
	}

	@Override
	public int getRenderType() {

		// A render type of -1 disables block-model drawing, so only the tile entity renderer draws
		// the conduit.
		return -1;
	}

	@Override
	public boolean isOpaqueCube() {

		return false;
	}

	@Override
	public boolean renderAsNormalBlock() {

		return false;
	}

	@Override
	public int damageDropped(int meta) {

		// Metadata for the liquid type drops the liquid item; any other metadata drops the energy
		// item.
		return meta == Conduits.Types.LIQUID.ordinal() ? Conduits.ITEM_LIQUID : Conduits.ITEM_ENERGY;
	}

}
