package thermalexpansion.energy.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.Engines;

import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemBlock;

public class ItemBlockEngine extends ItemBlock {

	public ItemBlockEngine(int i) {

		super(i);
		this.setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getItemNameIS(itemstack));
	}

	public String getItemNameIS(ItemStack itemstack) {

		// The name is taken from Engines.NAMES at the stack's damage. A value outside that array
		// throws.
		return "engine." + Engines.NAMES[itemstack.getItemDamage()];
	}

	public int getMetadata(int i) {

		return i;
	}

}
