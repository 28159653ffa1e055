/*
 * A shared BuildCraft trigger provider that offers no triggers for any block or tile, returning a
 * new empty list on each call.
 */
package thermalexpansion.core.triggers;

import buildcraft.api.gates.ITrigger;
import buildcraft.api.gates.ITriggerProvider;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class TriggersTE implements ITriggerProvider {

	public static TriggersTE instance = new TriggersTE();

	@Override
	public LinkedList<ITrigger> getNeighborTriggers(Block block, TileEntity tile) {

		return new LinkedList<ITrigger>();
	}

}
