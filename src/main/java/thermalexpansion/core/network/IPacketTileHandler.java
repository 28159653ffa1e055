/*
 * Tiles implementing this receive the PacketTile that PacketHandler routes to their position.
 */
package thermalexpansion.core.network;

public interface IPacketTileHandler {

	public void handleTilePacket(PacketTile packet);

}
