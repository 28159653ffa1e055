// Stand-in for BuildCraft 3's IPipeEntry: a pipe that items can be pushed into.
package buildcraft.api.transport;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public interface IPipeEntry {
	void entityEntering(ItemStack payload, ForgeDirection orientation);

	boolean acceptItems();
}
