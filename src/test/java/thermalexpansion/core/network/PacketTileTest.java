package thermalexpansion.core.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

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
		PacketDispatcher.sentToClients.clear();

		clientTile.energySend[2] = 40;
		clientTile.setRedstoneDisable(false);
		clientTile.setRedstoneState(true);
		clientTile.setEnergyConfig();

		assertEquals(40, serverTile.energySend[2]);
		assertFalse(serverTile.getRedstoneDisable());
		assertTrue(serverTile.getRedstoneState());
		assertEquals(1, PacketDispatcher.sentToClients.size());

		clientTile.energySend[2] = 0;
		Packet250CustomPayload answer = (Packet250CustomPayload) PacketDispatcher.sentToClients.get(0);
		assertEquals("TE", answer.channel);
		new PacketHandler().onPacketData(null, answer, (Player) new EntityPlayerMP(client, "player"));
		assertEquals(40, clientTile.energySend[2]);
	}

}
