// Stand-in for FML's PacketDispatcher: to the server handled at once, to clients kept in a list.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Nothing goes over a network here: custom payloads for the server reach local handlers at once,
 * and packets for clients are only recorded.
 */
public class PacketDispatcher {

	public static List<Packet> sentToClients = new ArrayList<Packet>();

	public static void sendPacketToServer(Packet packet) {

		if (packet instanceof Packet250CustomPayload) {
			Packet250CustomPayload payload = (Packet250CustomPayload) packet;
			List<IPacketHandler> handlers = NetworkRegistry.instance().packetHandlers.get(payload.channel);
			if (handlers != null) {
				for (IPacketHandler handler : handlers) {
					handler.onPacketData(null, payload, Minecraft.getMinecraft().thePlayer);
				}
			}
		}
	}

	public static void sendPacketToPlayer(Packet packet, Player player) {

		sentToClients.add(packet);
	}

	public static void sendPacketToAllAround(double X, double Y, double Z, double range, int dimensionId, Packet packet) {

		sentToClients.add(packet);
	}
}
