// Stand-in for BuildCraft 3's IPipeConnection: whether a pipe may connect to a tile on a side.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeConnection {
	boolean isPipeConnected(ForgeDirection with);
}
