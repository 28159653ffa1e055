/*
 * Item for the rockwool block that keeps colours apart: the stack's damage is placed as block
 * metadata and picks the localized name rockwool plus the colour.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockRockwool extends ItemBlock {

    public ItemBlockRockwool(int id) {

        super(id);
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    public String getItemDisplayName(ItemStack stack) {

        return Utils.localize(getItemNameIS(stack));
    }

    public String getItemNameIS(ItemStack stack) {

        // The & 15 keeps any damage inside the sixteen NAMES entries, so damage 17 reads as
        // orange.
        return "rockwool." + BlockRockwool.NAMES[stack.getItemDamage() & 15];
    }

    public int getMetadata(int i) {

        return i;
    }

}
