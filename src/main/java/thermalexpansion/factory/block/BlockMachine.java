/*
 * One block id hosts every machine, and the block metadata picks which machine a position is.
 * createNewTileEntity turns a metadata value equal to a Machines.Types ordinal into that machine's
 * tile entity. The inventory texture lookup offsets into the machine textures by the same value,
 * and getSubBlocks lists only the types flagged in enable. On placement the tile gets a facing
 * from the placer's yaw, and in-world textures are then asked of the tile. Right-click first tries
 * to fill a tank-holding tile from the player's held container before deferring to the parent
 * block.
 */
package thermalexpansion.factory.block;

import java.util.List;

import net.minecraftforge.liquids.ITankContainer;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.Machines;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TileMachineRoot;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileTransposer;
import thermalexpansion.factory.tileentity.TileWaterGen;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.item.ItemStack;
import net.minecraft.block.material.Material;
import net.minecraft.util.MathHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * One block for all machines; the machine type is the block metadata.
 */
public class BlockMachine extends BlockTERoot {

    /**
     * Indexed by Machines.Types ordinal, which is also the metadata, and sized from values() so
     * each type has a slot. Every entry starts false, so no machine shows in the creative tab
     * until something sets its flag.
     */
    public static boolean[] enable = new boolean[Machines.Types.values().length];

    public BlockMachine(int id) {

        super(id, Material.iron);
        setHardness(15.0F);
        setResistance(25.0F);
        setStepSound(soundStoneFootstep);
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    public TileEntity createNewTileEntity(World world, int metadata) {

        // Metadata is compared against each ordinal in turn. A value that matches none of the
        // listed types falls through to the null return below.
        if (metadata == Machines.Types.FURNACE.ordinal()) {
            return new TileFurnace();
        } else if (metadata == Machines.Types.PULVERIZER.ordinal()) {
            return new TilePulverizer();
        } else if (metadata == Machines.Types.SAWMILL.ordinal()) {
            return new TileSawmill();
        } else if (metadata == Machines.Types.SMELTER.ordinal()) {
            return new TileSmelter();
        } else if (metadata == Machines.Types.CRUCIBLE.ordinal()) {
            return new TileCrucible();
        } else if (metadata == Machines.Types.TRANSPOSER.ordinal()) {
            return new TileTransposer();
        } else if (metadata == Machines.Types.ICE_GEN.ordinal()) {
            return new TileIceGen();
        } else if (metadata == Machines.Types.ROCK_GEN.ordinal()) {
            return new TileRockGen();
        } else if (metadata == Machines.Types.WATER_GEN.ordinal()) {
            return new TileWaterGen();
        }

        return null;
    }

    public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

        // Item damage i becomes the placed metadata, so each listed stack places the machine whose
        // ordinal is i.
        for (int i = 0; i < Machines.Types.values().length; i++) {
            if (enable[i]) {
                list.add(new ItemStack(itemId, 1, i));
            }
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

        // The tile is cast to TileMachineRoot before the interface check, and only tiles that also
        // implement ITankContainer can be filled here.
        TileMachineRoot theTile = (TileMachineRoot) world.getBlockTileEntity(x, y, z);

        if (theTile instanceof ITankContainer) {
            // A successful fill consumes the click. Otherwise handling continues to the parent
            // block as for any other machine.
            if (Utils.fillTankWithContainer(((ITankContainer) theTile), player)) {
                return true;
            }
        }

        return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving living) {

        TileMachineRoot tile = (TileMachineRoot) world.getBlockTileEntity(x, y, z);

        if (tile != null) {
            // Yaw is scaled to quarter turns, rounded by adding 0.5 and flooring, then masked with
            // 3 so negative or over-360 yaws wrap into 0..3. For example, yaw 90 gives 1.5, which
            // floors to 1 and yields facing 5, while yaw -90 gives -0.5, which floors to -1, and
            // -1 & 3 = 3 yields facing 4.
            int quadrant = MathHelper.floor_double(living.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;

            switch (quadrant) {
            case 0:
                tile.setFacing(2);
                break;
            case 1:
                tile.setFacing(5);
                break;
            case 2:
                tile.setFacing(3);
                break;
            case 3:
                tile.setFacing(4);
            }
        }
    }

    public int getBlockTexture(IBlockAccess world, int x, int y, int z, int side) {

        TileMachineRoot tile = (TileMachineRoot) world.getBlockTileEntity(x, y, z);
        // The tile is used without a null check, so this expects a TileMachineRoot at the position
        // whenever the world asks for a texture.
        return tile.getBlockTexture(side);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata) {

        // Used where only metadata is known, such as for the item form. The bottom gets index 0
        // and the top 16. Side 3 gets the machine-specific index MACHINE_TEX_ID + metadata
        // (metadata 2 gives MACHINE_TEX_ID + 2), and every other side gets 32.
        if (side == 0) {
            return 0;
        } else if (side == 1) {
            return 16;
        }
        return side == 3 ? Machines.MACHINE_TEX_ID + metadata : 32;
    }

}
