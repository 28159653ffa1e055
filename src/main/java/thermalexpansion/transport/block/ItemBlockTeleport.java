/*
 * Places a teleporter block from its item; the item damage is passed through unchanged as the
 * block metadata, and the item is named by kind.
 */
package thermalexpansion.transport.block;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.Teleporters;

public class ItemBlockTeleport extends ItemBlock {

	public ItemBlockTeleport(int id) {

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

		// Expects a damage of 0 to 2, the Teleporters.Types ordinals, since it indexes NAMES
		// directly.
		return "teleport." + Teleporters.NAMES[stack.getItemDamage()];
	}

	@Override
	public int getMetadata(int damage) {

		// Identity mapping: damage 2 places metadata 2, the item teleporter.
		return damage;
	}

}
