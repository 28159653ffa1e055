/*
 * One block for every engine type. It creates a steam or magmatic tile from the metadata's Types
 * ordinal and lists in the creative tab only the types whose enable flag is set. A click tries
 * three things in order: wrench repair of a shut-down engine, then filling a tank-holding engine
 * from the held container, then the parent's handling. Placement turns the new engine toward a
 * powered neighbour when it does not already face one. Drawing is left to a tile entity special
 * renderer, so the block reports itself as neither opaque nor a normal block.
 */
package thermalexpansion.energy.block;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraftforge.liquids.ITankContainer;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.Engines;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineRoot;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * One block for all engines; the engine type is the block metadata.
 */
public class BlockEngine extends BlockTERoot {

	/**
	 * Indexed by Types ordinal. The flags start false, so a type appears in the creative tab only
	 * after its flag is set.
	 */
	public static boolean[] enable = new boolean[Engines.Types.values().length];

	public BlockEngine(int id) {

		super(id, Material.iron);
		setHardness(15.0F);
		setResistance(25.0F);
		setStepSound(soundStoneFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public TileEntity createNewTileEntity(World world, int metadata) {

		if (metadata == Engines.Types.STEAM.ordinal()) {
			return new TileEngineSteam();
		} else if (metadata == Engines.Types.MAGMATIC.ordinal()) {
			return new TileEngineMagmatic();
		}
		return null;
	}

	@Override
	public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

		for (int i = 0; i < Engines.Types.values().length; i++) {
			if (enable[i]) {
				list.add(new ItemStack(itemId, 1, i));
			}
		}
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		TileEngineRoot tile = (TileEngineRoot) world.getBlockTileEntity(x, y, z);

		// A wrench repairs a shut-down engine; otherwise BlockTERoot turns it.
		if (!player.isSneaking() && tile.isShutdown && Utils.isHoldingWrench(player) && !Utils.isFakePlayer(player)) {
			// The repair and the client update run only on the server, but the click returns true
			// on both sides so no further handling runs.
			if (Utils.isServerWorld(world)) {
				tile.repairEngine();
				tile.sendUpdatePacket(Side.CLIENT);
			}
			return true;
		}
		if (tile instanceof ITankContainer && Utils.fillTankWithContainer((ITankContainer) tile, player)) {
			return true;
		}
		return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving living) {

		TileEngineRoot tile = (TileEngineRoot) world.getBlockTileEntity(x, y, z);

		// Turns toward an adjacent receptor if it does not face one already.
		if (tile != null && !Utils.isAdjacentPoweredTile(tile, tile.getFacing())) {
			tile.rotateBlock();
		}
	}

	@Override
	public int getRenderType() {

		// -1 keeps the standard block renderer from drawing it.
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
