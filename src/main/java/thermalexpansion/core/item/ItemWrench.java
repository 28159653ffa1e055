/*
 * A single-stack ItemTE that implements BuildCraft's wrench interface: it allows wrenching at any
 * position and does nothing after use.
 */
package thermalexpansion.core.item;

import buildcraft.api.tools.IToolWrench;

import net.minecraft.entity.player.EntityPlayer;

public class ItemWrench extends ItemTE implements IToolWrench {

	public ItemWrench(int itemId) {

		super(itemId);
		setMaxStackSize(1);
	}

	@Override
	public boolean canWrench(EntityPlayer player, int x, int y, int z) {

		return true;
	}

	@Override
	public void wrenchUsed(EntityPlayer player, int x, int y, int z) {

	}

}
