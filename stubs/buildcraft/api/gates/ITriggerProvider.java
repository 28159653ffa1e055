// Stand-in for BuildCraft 3's ITriggerProvider: offers gate triggers for a block beside a gate.
package buildcraft.api.gates;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public interface ITriggerProvider {
	LinkedList<ITrigger> getNeighborTriggers(Block block, TileEntity tile);
}
