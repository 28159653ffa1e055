/*
 * Places a conduit block from its item, mapping the item damage to the conduit metadata and giving
 * the item a localized name per kind.
 */
package thermalexpansion.transport.block;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Conduits;

public class ItemBlockConduit extends ItemBlock {

	public ItemBlockConduit(int id) {

		super(id);
		// Subtypes make stacks with different damage count as different items rather than as worn
		// copies.
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	@Override
	public String getItemDisplayName(ItemStack stack) {

		return Utils.localize(getItemNameIS(stack));
	}

	@Override
	public String getItemNameIS(ItemStack stack) {

		// Converts the damage to metadata first, so that a damage of ITEM_LIQUID indexes NAMES at
		// position 1.
		return "conduit." + Conduits.NAMES[getMetadata(stack.getItemDamage())];
	}

	/**
	 * Damage 0 places an energy conduit, 4096 a liquid one.
	 */
	@Override
	public int getMetadata(int damage) {

		// For non-negative damage the result is 0 below ITEM_LIQUID and 1 at or above it, capped
		// at 1.
		return Math.min(damage / Conduits.ITEM_LIQUID, 1);
	}

}
