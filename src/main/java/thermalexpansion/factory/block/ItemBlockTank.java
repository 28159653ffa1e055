/*
 * Item for the portable tank. After the parent places the block, it restores the tank's liquid
 * from the stack's NBT tag. The three keys must match the ones the dismantled tank wrote. A stack
 * with no tag leaves the new tank's liquid as the tile set it up.
 */
package thermalexpansion.factory.block;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TilePortableTank;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Places the tank with the liquid that BlockTank.dismantleBlock wrote into the stack's tag.
 */
public class ItemBlockTank extends ItemBlock {

    public ItemBlockTank(int id) {

        super(id);
    }

    public String getItemDisplayName(ItemStack stack) {

        return Utils.localize(getItemNameIS(stack));
    }

    public String getItemNameIS(ItemStack stack) {

        return "tank.portable";
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

        // A failed placement returns before the tile is looked up, so liquid is never applied to a
        // block that was not placed.
        if (!super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata)) {
            return false;
        }
        NBTTagCompound tag = stack.stackTagCompound;
        TilePortableTank tile = (TilePortableTank) world.getBlockTileEntity(x, y, z);

        if (tag != null) {
            tile.myTank.setLiquid(new LiquidStack(tag.getInteger("liquid.itemID"), tag.getInteger("liquid.amount"), tag.getInteger("liquid.itemMeta")));
        }
        return true;
    }

}
