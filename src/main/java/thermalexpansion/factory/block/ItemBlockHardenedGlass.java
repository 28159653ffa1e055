/*
 * Item for the hardened glass block; every stack shows the localized key glass.hardened.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockHardenedGlass extends ItemBlock {

    public ItemBlockHardenedGlass(int id) {

        super(id);
    }

    public String getItemDisplayName(ItemStack stack) {

        return Utils.localize(getItemNameIS(stack));
    }

    public String getItemNameIS(ItemStack stack) {

        return "glass.hardened";
    }

}
