/*
 * Implements the single block for all three teleporter kinds, with metadata equal to the
 * Teleporters.Types ordinal, which is also the item damage. When a player places the block, that
 * player's username is stored as the tile's owner. A right-click on the server first tries to
 * empty a held liquid container into a liquid teleporter, and otherwise falls through to
 * BlockTERoot. When an item teleporter is dismantled, its held stack is dropped before the block
 * itself is handled.
 */
package thermalexpansion.transport.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.liquids.ITankContainer;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Teleporters;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * One block for the three teleporters; the metadata is the Teleporters.Types ordinal. The player
 * who places a teleporter owns it.
 */
public class BlockTeleport extends BlockTERoot {

	/**
	 * One creative-list flag per type, indexed by ordinal; all start false.
	 */
	public static boolean[] enable = new boolean[Teleporters.Types.values().length];

	public BlockTeleport(int id) {

		super(id, Material.iron);
		setHardness(15.0F);
		setResistance(25.0F);
		setStepSound(soundMetalFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public TileEntity createNewTileEntity(World world, int metadata) {

		if (metadata == Teleporters.Types.ENERGY.ordinal()) {
			return new TileTeleportEnergy();
		} else if (metadata == Teleporters.Types.LIQUID.ordinal()) {
			return new TileTeleportLiquid();
		} else if (metadata == Teleporters.Types.ITEM.ordinal()) {
			return new TileTeleportItem();
		}
		// Metadata outside the three ordinals gets no tile entity.
		return null;
	}

	@Override
	public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

		for (int i = 0; i < Teleporters.Types.values().length; i++) {
			if (enable[i]) {
				// Item damage equals the ordinal, which ItemBlockTeleport.getMetadata passes
				// through unchanged.
				list.add(new ItemStack(itemId, 1, i));
			}
		}
	}

	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving living) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);

		// Placers that are not players, such as mobs or machines, leave the owner unset.
		if (tile instanceof TileTeleportRoot && living instanceof EntityPlayer) {
			((TileTeleportRoot) tile).owner = ((EntityPlayer) living).username;
		}
	}

	/**
	 * A held liquid container empties into a liquid teleporter (on the server, which alone keeps the
	 * links); otherwise BlockTERoot handles the click.
	 */
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// The tile is fetched on both sides, but the fill attempt below runs only on the server.
		TileEntity tile = world.getBlockTileEntity(x, y, z);

		// fillTankWithContainer is reached only for a tank tile on the server; when it returns
		// false, the click goes on to the superclass. Client clicks always take that path.
		if (Utils.isServerWorld(world) && tile instanceof ITankContainer && Utils.fillTankWithContainer((ITankContainer) tile, player)) {
			// Returning true here keeps a successful fill from also opening the GUI.
			return true;
		}
		return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	/**
	 * The stack an item teleporter holds drops beside it too.
	 */
	@Override
	public ItemStack dismantleBlock(World world, int x, int y, int z, boolean returnBlock) {

		// The tile has to be read before super.dismantleBlock runs.
		TileEntity tile = world.getBlockTileEntity(x, y, z);

		if (tile instanceof TileTeleportItem && ((TileTeleportItem) tile).inventory[0] != null) {
			// Slot 0 is the item teleporter's only slot inspected here, and it drops only when it
			// is non-null.
			dropStack(world, x, y, z, ((TileTeleportItem) tile).inventory[0]);
		}
		return super.dismantleBlock(world, x, y, z, returnBlock);
	}

	@Override
	public int getRenderType() {

		// With -1, only the tile entity renderer draws the teleporter.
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

}
