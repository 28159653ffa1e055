/*
 * Receives custom payloads, decodes each as a PacketTile, finds the tile at the packet's
 * coordinates in the sending player's world, and hands the packet to that tile if it implements
 * IPacketTileHandler. A decode error is logged rather than thrown, and a packet for a position
 * without such a tile is dropped.
 */
package thermalexpansion.core.network;

import java.io.IOException;
import java.util.logging.Level;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.core.utils.Utils;

public class PacketHandler implements IPacketHandler {

	private static int lastPacketId = 0;

	public static int getAvailablePacketId() {

		// Pre-increment, so ids start at 1 and each call gives the next.
		return ++lastPacketId;
	}

	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {

		try {
			PacketTile tilePacket = new PacketTile(packet.data);
			// The lookup uses the player's own world, so the coordinates refer to whichever side
			// received the packet.
			TileEntity tile = ((EntityPlayer) player).worldObj.getBlockTileEntity(tilePacket.x, tilePacket.y, tilePacket.z);

			if (tile instanceof IPacketTileHandler) {
				((IPacketTileHandler) tile).handleTilePacket(tilePacket);
			}
		} catch (IOException e) {
			Utils.coreLog.log(Level.WARNING, "Bad packet on channel " + packet.channel, e);
		}
	}

}
