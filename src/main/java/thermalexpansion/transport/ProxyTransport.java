package thermalexpansion.transport;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.transport.gui.ContainerTeleport;
import thermalexpansion.transport.tileentity.TileConduitRoot;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * Server-side proxy. ProxyTransportClient overrides the GUI and render steps.
 */
public class ProxyTransport {

	public void registerGuiInformation() {

		// The same container, in the same place in the order, as ProxyTransportClient.
		TileTeleportRoot.setGuiId(GuiHandler.registerServerGuiTile(ContainerTeleport.class));
	}

	public void registerPacketInformation() {

		TileTeleportRoot.setDescPacketId(PacketHandler.getAvailablePacketId());
		TileConduitRoot.descPacketId = PacketHandler.getAvailablePacketId();
	}

	public void registerRenderInformation() {

	}

	/**
	 * Grids and teleporters tick with their tiles, so no handler is needed here.
	 */
	public void registerTickHandlers() {

	}

}
