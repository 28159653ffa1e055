/*
 * A glass block holding a single TilePortableTank. It sets render type -1 and reports non-opaque,
 * non-normal rendering, so the standard block renderer does not draw it. A right-click without
 * sneaking tries, in order, to fill the tank from the held container, to empty it into the held
 * container, to swallow any other container click, and then to cycle the tank's mode with a wrench
 * on the server. Sneaking with a wrench dismantles the block. Dismantling writes the tank's liquid
 * id, amount and meta into the dropped item's NBT, removes the block, and spawns that item unless
 * the caller asks for it back.
 */
package thermalexpansion.factory.block;

import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TilePortableTank;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockTank extends BlockTERoot {

    /**
     * Gates the creative-tab listing only; getSubBlocks adds the single metadata-0 stack when this
     * is true.
     */
    public static boolean enable = false;

    public BlockTank(int id) {

        super(id, Material.glass);
        // Insets x and z by 0.125 on each side, giving a 0.75-wide column that spans the full
        // height.
        setBlockBounds(0.125F, 0.0F, 0.125F, 0.875F, 1.0F, 0.875F);
        setHardness(3.0F);
        setResistance(150.0F);
        setStepSound(soundGlassFootstep);
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public TileEntity createNewTileEntity(World world) {

        return new TilePortableTank();
    }

    /**
     * Returns the block's item variants for creative mode.
     */
    public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

        if (BlockTank.enable) {
            list.add(new ItemStack(itemId, 1, 0));
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

        // While sneaking, only a held wrench does anything. The click returns true on both sides
        // so it is consumed, but only the server world dismantles the block.
        if (player.isSneaking()) {
            if (Utils.isHoldingWrench(player)) {
                if (Utils.isServerWorld(world)) {
                    dismantleBlock(world, x, y, z, false);
                }
                return true;
            }
            // Returning false lets a sneaking click without a wrench fall through to other
            // handling.
            return false;
        } else {
            TilePortableTank theTile = (TilePortableTank) world.getBlockTileEntity(x, y, z);

            // Filling is tried before emptying, so a held container that could do either fills the
            // tank. Emptying is offered the tank's current liquid.
            if (Utils.fillTankWithContainer(theTile, player)) {
                return true;
            }
            if (Utils.emptyTankIntoContainer(theTile, player, theTile.myTank.getLiquid())) {
                return true;
            }
            // Any container click that neither filled nor emptied is still consumed, so it never
            // reaches the wrench mode change below.
            if (Utils.isHoldingContainer(player)) {
                return true;
            }
            if (Utils.isHoldingWrench(player)) {
                if (Utils.isServerWorld(world)) {
                    // The mode changes only on the server world. The client still returns true so
                    // the click is consumed on both sides.
                    theTile = (TilePortableTank) world.getBlockTileEntity(x, y, z);
                    theTile.changeMode(player);
                }
                return true;
            }

        }
        return false;
    }

    public void onBlockAdded(World world, int x, int y, int z) {

        // Installs a fresh TilePortableTank at the position, then calls placeBlock on the tile
        // read back from the world.
        world.setBlockTileEntity(x, y, z, new TilePortableTank());

        TilePortableTank tile = (TilePortableTank) world.getBlockTileEntity(x, y, z);
        tile.placeBlock();
    }

    /* Overrides */
    public int getRenderType() {

        // -1 keeps the standard block renderer from drawing the tank.
        return -1;
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata) {

        // The same texture index 224 is used for every side and metadata.
        return 224;
    }

    public boolean isOpaqueCube() {

        return false;
    }

    public boolean renderAsNormalBlock() {

        return false;
    }

    @Override
    public ItemStack dismantleBlock(World world, int x, int y, int z, boolean returnBlock) {

        // Without a tile, nothing is removed and null is returned.
        TilePortableTank tile = (TilePortableTank) world.getBlockTileEntity(x, y, z);
        ItemStack dropBlock = null;

        if (tile != null) {
            // Works on a copy of the template stack so that the liquid tags are written to the
            // drop and not to the shared portableTank stack.
            dropBlock = ThermalExpansionFactory.portableTank.copy();

            if (tile.myTank.getLiquid() != null) {
                // The tag compound is created only when the copy has none. An empty tank drops a
                // stack without liquid keys.
                if (dropBlock.stackTagCompound == null) {
                    dropBlock.setTagCompound(new NBTTagCompound());
                }
                LiquidStack myLiquid = tile.myTank.getLiquid().copy();
                dropBlock.stackTagCompound.setInteger("liquid.itemID", myLiquid.itemID);
                dropBlock.stackTagCompound.setInteger("liquid.amount", myLiquid.amount);
                dropBlock.stackTagCompound.setInteger("liquid.itemMeta", myLiquid.itemMeta);
            }

            // Sets the position to block id 0 with neighbour notification. This happens whether or
            // not the item is spawned.
            world.setBlockWithNotify(x, y, z, 0);

            if (dropBlock != null && !returnBlock) {
                // Each offset is rand * 0.3 + 0.35, so the drop lands in [0.35, 0.65) of the block
                // on each axis. For example, rand 0.5 gives 0.15 + 0.35 = 0.5, the centre.
                float spread = 0.3F;
                double offsetX = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
                double offsetY = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
                double offsetZ = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
                EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, dropBlock);
                // The dropped item cannot be picked up for 10 ticks.
                entityitem.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(entityitem);
            }

        }
        return dropBlock;
    }

    @Override
    public boolean canDismantle(World world, int x, int y, int z) {

        // Any tank may be dismantled, with no check on contents or position.
        return true;
    }

}
