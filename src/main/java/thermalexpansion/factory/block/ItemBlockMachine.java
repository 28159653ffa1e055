/*
 * Item form of the machine block: subtypes are on, the item damage is placed as the block
 * metadata, and the display name is the localized "machine." plus the Machines.NAMES entry for
 * that damage.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.Machines;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMachine extends ItemBlock {

    public ItemBlockMachine(int id) {

        super(id);
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    public String getItemDisplayName(ItemStack stack) {

        return Utils.localize(getItemNameIS(stack));
    }

    public String getItemNameIS(ItemStack stack) {

        // The damage indexes NAMES directly, so it must lie within that array's bounds.
        return "machine." + Machines.NAMES[stack.getItemDamage()];
    }

    public int getMetadata(int i) {

        return i;
    }

}
