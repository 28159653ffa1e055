/*
 * Item form of the ore block; a stack's damage picks its name from BlockOre.NAMES, and getMetadata
 * passes that damage on as block metadata when placed.
 */
package thermalexpansion.core.block;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import thermalexpansion.core.utils.Utils;

public class ItemBlockOre extends ItemBlock {

	public ItemBlockOre(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	@Override
	public String getItemDisplayName(ItemStack stack) {

		return Utils.localize(getItemNameIS(stack));
	}

	@Override
	public String getItemNameIS(ItemStack stack) {

		// Damage 1 gives ore.tin; a damage outside NAMES throws.
		return "ore." + BlockOre.NAMES[stack.getItemDamage()];
	}

	@Override
	public int getMetadata(int i) {

		return i;
	}

}
