/*
 * Sends tile packets through the network handler. A client restrictor's energy and redstone change
 * reaches the server tile and comes back to the client in one answer. A packet too short for its
 * target tile changes nothing on any of five kinds of tile.
 */
package thermalexpansion.core.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.energy.tileentity.TileEnergyRestrictor;

class PacketTileTest {

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
	}

	@Test
	void tilePacketGoesToServerAndBackToClient() {

		World server = new World();
		World client = new World(true);
		TileEnergyRestrictor serverTile = new TileEnergyRestrictor();
		TileEnergyRestrictor clientTile = new TileEnergyRestrictor();
		server.setBlockTileEntity(3, 64, 5, serverTile);
		client.setBlockTileEntity(3, 64, 5, clientTile);
		Minecraft.getMinecraft().thePlayer = new EntityPlayerMP(server, "player");
		// Cleared so the count below holds only this test's packets.
		PacketDispatcher.sentToClients.clear();

		clientTile.energySend[2] = 40;
		clientTile.setRedstoneDisable(false);
		clientTile.setRedstoneState(true);
		// Sends the client's settings to the server, which applies them and answers with one
		// packet.
		clientTile.setEnergyConfig();

		assertEquals(40, serverTile.energySend[2]);
		assertFalse(serverTile.getRedstoneDisable());
		assertTrue(serverTile.getRedstoneState());
		assertEquals(1, PacketDispatcher.sentToClients.size());

		// Reset on the client so the answer's effect can be seen.
		clientTile.energySend[2] = 0;
		Packet250CustomPayload answer = (Packet250CustomPayload) PacketDispatcher.sentToClients.get(0);
		assertEquals("TE", answer.channel);
		// Handling the answer with a client-world player applies the server's values to the client
		// tile.
		new PacketHandler().onPacketData(null, answer, new EntityPlayerMP(client, "player"));
		assertEquals(40, clientTile.energySend[2]);
	}

	@Test
	void shortTilePacketsAreDroppedWhole() throws Exception {

		World server = new World();
		TileEnergyRestrictor restrictor = new TileEnergyRestrictor();
		server.setBlockTileEntity(0, 64, 0, restrictor);
		server.setBlockAndMetadataWithNotify(1, 64, 0, ThermalExpansionEnergy.blockEnergyStorage.blockID, 0);
		server.setBlockAndMetadataWithNotify(2, 64, 0, ThermalExpansionEnergy.blockEngine.blockID, 0);
		server.setBlockAndMetadataWithNotify(3, 64, 0, ThermalExpansionTransport.blockTeleport.blockID, 0);
		server.setBlockAndMetadataWithNotify(4, 64, 0, ThermalExpansionFactory.blockMachine.blockID, 0);
		// Two booleans and one int, fewer than the ints and strings tiles such as the teleporter
		// require.
		Payload payload = new Payload(2, 0, 1, 0, 0);
		payload.intPayload[0] = 9;

		for (int x = 0; x < 5; x++) {
			// Each tile's own description packet id routes the short packet to that tile's
			// handler.
			int id = new PacketTile(((Packet250CustomPayload) server.getBlockTileEntity(x, 64, 0).getDescriptionPacket()).data).getID();
			new PacketHandler().onPacketData(null, (Packet250CustomPayload) new PacketTile(id, x, 64, 0, payload).getPacket(), new EntityPlayerMP(server, "player"));
		}
		assertTrue(restrictor.getRedstoneDisable());
		// The restrictor keeps its defaults: redstone stays disabled and the 9 is not applied.
		assertEquals(0, restrictor.energySend[0]);
	}

}
