/*
 * Runs the client renderers registered for transport tiles and items and checks what they draw by
 * reading the vertices the Tessellator collects. The first test renders each special tile renderer
 * and keeps its drawing inside one block. It then runs each custom item renderer over every
 * sub-item and render type it accepts. The second test builds the same liquid conduits in a server
 * world and a client world. It relays a filled, wrenched conduit's update packets to the client
 * copy and checks that the copy then draws its liquid and arms.
 */
package thermalexpansion.transport;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportItem;

class RenderersTest {

	@Test
	void registeredRenderersAndTextureEffectsRun() throws Exception {

		Loader.loadMods(Side.CLIENT);
		World world = new World();
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		ItemStack stack = ThermalExpansionTransport.conduitEnergy;
		((ItemBlock) stack.getItem()).onItemUse(stack.copy(), player, world, 0, 63, 0, 1, 0, 0, 0);
		TileConduitEnergy conduit = (TileConduitEnergy) world.getBlockTileEntity(0, 64, 0);
		// Only this conduit holds stored energy; every other renderer is tried on a new tile made
		// by reflection.
		conduit.getPowerProvider().receiveEnergy(200, ForgeDirection.UP);

		assertTrue(ClientRegistry.specialRenderers.containsKey(TileConduitEnergy.class));
		assertTrue(ClientRegistry.specialRenderers.containsKey(TileTeleportItem.class));
		for (Map.Entry<Class<?>, TileEntitySpecialRenderer> entry : ClientRegistry.specialRenderers.entrySet()) {
			// newInstance needs a public no-argument constructor on each registered tile class.
			TileEntity tile = entry.getKey() == TileConduitEnergy.class ? conduit : (TileEntity) entry.getKey().newInstance();
			tile.worldObj = world;
			// Clearing first means bounds sees only this renderer's vertices.
			Tessellator.instance.vertices.clear();
			entry.getValue().renderTileEntityAt(tile, 0, 0, 0, 0);
			double[] b = bounds();
			for (int i = 0; i < 3; i++) {
				// The 0.001 tolerance lets a box touch the block faces at 0 and 1 without failing
				// on rounding.
				assertTrue(b[i] > -0.001 && b[i + 3] < 1.001, entry.getKey() + " draws outside its block");
			}
		}

		int rendered = 0;
		for (Map.Entry<Integer, IItemRenderer> entry : MinecraftForgeClient.customItemRenderers.entrySet()) {
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			// getSubItems fills the list with each variant of the item; the tab argument is null.
			Item.itemsList[entry.getKey()].getSubItems(entry.getKey(), null, stacks);
			for (ItemStack sub : stacks) {
				for (IItemRenderer.ItemRenderType type : IItemRenderer.ItemRenderType.values()) {
					if (entry.getValue().handleRenderType(sub, type)) {
						entry.getValue().renderItem(type, sub);
						rendered++;
					}
				}
			}
		}
		// At least one renderer must accept at least one type, or the loop above checks nothing.
		assertTrue(rendered > 0);
		assertTrue(MinecraftForgeClient.customItemRenderers.containsKey(ThermalExpansionTransport.blockTeleport.blockID));

		assertTrue(Minecraft.getMinecraft().renderEngine.textureList.size() >= 16);
		Minecraft.getMinecraft().renderEngine.updateDynamicTextures();
	}

	@Test
	void conduitDrawsOnItsSidesWhatReachesTheClient() {

		Loader.loadMods(Side.CLIENT);
		World world = new World(), client = new World(true);
		for (World w : new World[] { world, client }) {
			// Metadata set to the LIQUID ordinal makes each block a liquid conduit; the blocks
			// above and to the west touch the one at (0, 10, 0).
			w.setBlockAndMetadataWithNotify(0, 10, 0, ThermalExpansionTransport.blockConduit.blockID, Conduits.Types.LIQUID.ordinal());
			w.setBlockAndMetadataWithNotify(0, 11, 0, ThermalExpansionTransport.blockConduit.blockID, Conduits.Types.LIQUID.ordinal());
			w.setBlockAndMetadataWithNotify(-1, 10, 0, ThermalExpansionTransport.blockConduit.blockID, Conduits.Types.LIQUID.ordinal());
			// One update pass per world runs the tiles' first tick before anything is measured.
			w.updateEntities();
		}
		TileConduitLiquid conduit = (TileConduitLiquid) world.getBlockTileEntity(0, 10, 0);
		TileConduitLiquid copy = (TileConduitLiquid) client.getBlockTileEntity(0, 10, 0);
		TileEntitySpecialRenderer renderer = ClientRegistry.specialRenderers.get(TileConduitLiquid.class);
		Tessellator.instance.vertices.clear();
		renderer.renderTileEntityAt(copy, 0, 0, 0, 0);
		// The vertex count of the empty, unconfigured client copy is the baseline for the later
		// render.
		int bare = Tessellator.instance.vertices.size();

		conduit.fill(ForgeDirection.UP, new LiquidStack(Block.waterStill.blockID, 900, 0), true);
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		player.inventory.setInventorySlotContents(player.inventory.currentItem, ThermalExpansion.wrench.copy());
		ThermalExpansionTransport.blockConduit.onBlockActivated(world, 0, 10, 0, player, 1, 0, 0, 0);
		// Packets sent while filling and wrenching are dropped, so the client copy learns its
		// state only from packets sent during the 40 ticks.
		PacketDispatcher.sentToClients.clear();
		for (int i = 0; i < 40; i++) {
			world.updateEntities();
		}
		int sent = PacketDispatcher.sentToClients.size();
		world.updateEntities();
		// One more tick must add no packet, so updates are not sent on every tick.
		assertEquals(sent, PacketDispatcher.sentToClients.size());
		for (Packet packet : PacketDispatcher.sentToClients) {
			// Each packet is handled as if received by a player in the client world, and the
			// client copy's state is checked after that.
			new PacketHandler().onPacketData(null, (Packet250CustomPayload) packet, new EntityPlayerMP(client, "alice"));
		}
		assertEquals(1, copy.mode);
		assertEquals(Block.waterStill.blockID, copy.getRenderLiquid().itemID);
		// The render level scales the stored amount to six steps per 1000 units with integer
		// division, e.g. 900 stored would give 6 * 900 / 1000 = 5.
		assertEquals(6 * conduit.getAmount() / 1000, copy.getRenderLiquidLevel());

		Tessellator.instance.vertices.clear();
		renderer.renderTileEntityAt(copy, 0, 0, 0, 0);
		// Liquid and the two arms must add vertices beyond the bare conduit.
		assertTrue(Tessellator.instance.vertices.size() > bare);
		// Arms up and west; the liquid inside the block.
		assertArrayEquals(new double[] { 0, 0.3125, 0.3125, 0.6875, 1, 0.6875 }, bounds(), 0.001);
	}

	/** Min X, Y, Z, then max X, Y, Z of the vertices drawn. */
	static double[] bounds() {

		// Start values of 9 and -9 lie beyond any one-block render, so the first vertex sets every
		// bound; with no vertices the box stays inverted.
		double[] b = { 9, 9, 9, -9, -9, -9 };
		for (double[] v : Tessellator.instance.vertices) {
			for (int i = 0; i < 3; i++) {
				b[i] = Math.min(b[i], v[i]);
				b[i + 3] = Math.max(b[i + 3], v[i]);
			}
		}
		return b;
	}

}
