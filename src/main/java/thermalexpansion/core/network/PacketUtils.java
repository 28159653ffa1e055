/*
 * Thin static wrappers over FML's PacketDispatcher: a packet goes to every player within a range
 * of a block in that world's dimension, to one server-side player, or from the client to the
 * server.
 */
package thermalexpansion.core.network;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

public class PacketUtils {

	public static void sendToPlayers(Packet packet, World world, int x, int y, int z, int maxDistance) {

		PacketDispatcher.sendPacketToAllAround(x, y, z, maxDistance, world.provider.dimensionId, packet);
	}

	public static void sendToPlayer(EntityPlayerMP player, Packet packet) {

		PacketDispatcher.sendPacketToPlayer(packet, (Player) player);
	}

	public static void sendToServer(Packet packet) {

		PacketDispatcher.sendPacketToServer(packet);
	}

}
