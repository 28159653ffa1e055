/*
 * Tests drive the energy blocks in one shared world through one player: they place blocks from
 * item stacks, right-click them with a held stack, and tick the world. load runs once before any
 * test. It loads the mods on the client side, builds the world and player, and makes that player
 * Minecraft's current one. The place, click, tick and cellAt helpers all depend on that state.
 * Each test builds at its own height, so blocks left by one test sit apart from another's. The
 * tests cover steam and magmatic engines charging cells, a cell's send limit changed in its GUI
 * and kept after dismantling, conduit transport, the reader item, and the restrictor and charging
 * bench.
 */
package thermalexpansion.energy.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.energy.tileentity.TileChargingBench;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.energy.tileentity.TileEnergyRestrictor;
import thermalexpansion.energy.tileentity.TileEngineRoot;
import thermalexpansion.transport.Conduits;

class EnergyJobsTest {

	/**
	 * Built once in load and shared by every test, so blocks and entities pile up across tests.
	 */
	static World world;
	static EntityPlayerMP player;

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
		world = new World();
		player = new EntityPlayerMP(world, "tester");
		// Code that reads Minecraft's current player sees the tester.
		Minecraft.getMinecraft().thePlayer = player;
	}

	/**
	 * Places the stack's block as the player, hitting side 1, with metadata from the item's
	 * getMetadata for the stack damage; a stack whose item is not an ItemBlock fails the cast.
	 */
	static void place(ItemStack stack, int x, int y, int z) {

		((ItemBlock) stack.getItem()).placeBlockAt(stack, player, world, x, y, z, 1, 0, 0, 0, stack.getItem().getMetadata(stack.getItemDamage()));
	}

	/**
	 * The held stack goes into the current hotbar slot, and null empties the hand. The position
	 * must hold a block, because its blocksList entry is used without a check.
	 */
	static boolean click(int x, int y, int z, ItemStack held) {

		player.inventory.setInventorySlotContents(player.inventory.currentItem, held);
		return Block.blocksList[world.getBlockId(x, y, z)].onBlockActivated(world, x, y, z, player, 1, 0, 0, 0);
	}

	/**
	 * One tick is one updateEntities call on the shared world.
	 */
	static void tick(int n) {

		for (int i = 0; i < n; i++) {
			world.updateEntities();
		}
	}

	/**
	 * Damage 1 gives the full cell, which a later test reads back as 600000, and 151 gives the
	 * cell that starts out taking energy.
	 */
	static TileEnergyCell cellAt(int x, int y, int z, boolean full) {

		place(new ItemStack(ThermalExpansionEnergy.blockEnergyStorage, 1, full ? 1 : 151), x, y, z);
		return (TileEnergyCell) world.getBlockTileEntity(x, y, z);
	}

	@Test
	void steamEngineFuelledByPlayerChargesTheCellItFaces() {

		TileEnergyCell cell = cellAt(0, 10, 0, false);
		place(ThermalExpansionEnergy.engineSteam.copy(), 1, 10, 0);
		TileEngineRoot engine = (TileEngineRoot) world.getBlockTileEntity(1, 10, 0);
		// Placed at x 1 next to the cell at x 0, the engine faces west, toward the cell.
		assertEquals(ForgeDirection.WEST.ordinal(), engine.getFacing());

		// The water bucket goes into the engine and the hand is left holding an empty bucket.
		click(1, 10, 0, new ItemStack(Item.bucketWater));
		assertEquals(Item.bucketEmpty.itemID, player.inventory.getCurrentItem().itemID);
		// Clicking with coal leaves the steam engine GUI open. Shift-clicking container slot 28
		// must move the held coal into the engine, since the hand is then expected to be empty.
		click(1, 10, 0, new ItemStack(Item.coal, 2));
		GuiEngineSteam gui = (GuiEngineSteam) Minecraft.getMinecraft().currentScreen;
		player.openContainer.transferStackInSlot(player, 28);
		assertNull(player.inventory.getCurrentItem());

		// After 100 ticks on water and coal the engine runs at power 4.0 and has put at least 300
		// into the cell.
		tick(100);
		assertTrue(engine.isActive);
		assertEquals(4.0F, engine.getPower());
		assertTrue(cell.getEnergy() >= 300);
		// Drawing records its text in the font renderer's drawn list, which is where the title is
		// looked for.
		gui.drawScreen(0, 0, 0);
		assertTrue(Minecraft.getMinecraft().fontRenderer.drawn.contains("Steam Engine"));
	}

	@Test
	void magmaticEngineRunsOnLavaAndKeepsWhatTheCellRefuses() {

		TileEnergyCell cell = cellAt(0, 20, 0, false);
		// The engine sits directly above the cell.
		place(ThermalExpansionEnergy.engineMagmatic.copy(), 0, 21, 0);
		click(0, 21, 0, new ItemStack(Item.bucketLava));
		TileEngineRoot engine = (TileEngineRoot) world.getBlockTileEntity(0, 21, 0);
		tick(100);
		float stored = cell.getEnergy();
		assertTrue(stored > 0);
		// Energy is neither lost nor duplicated: after 100 ticks on one lava bucket, the cell and
		// the engine's own store add up to 600.
		assertEquals(600, stored + engine.getEnergy(), 0.01);

		// With its receive limit at 0 the cell refuses everything. The loop ticks until the engine
		// shuts down, giving up after 5000 ticks, and the cell's total must not change.
		cell.energyReceive = 0;
		for (int i = 0; i < 5000 && !engine.isShutdown; i++) {
			tick(1);
		}
		assertTrue(engine.isShutdown);
		assertEquals(stored, cell.getEnergy());
	}

	@Test
	void cellSendsAtItsLimitTheGuiChangesItAndDismantlingKeepsIt() throws Exception {

		TileEnergyCell cell = cellAt(0, 30, 0, true);
		// The sink is placed beside the full cell, and two ticks leave it holding 100.
		assertEquals(600000, cell.getEnergy(), 0.01);
		TileEnergyRestrictor sink = new TileEnergyRestrictor();
		world.setBlockTileEntity(1, 30, 0, sink);
		tick(2);
		assertEquals(100, sink.getEnergy(), 0.01);

		// A client-side world gets a copy of the cell, fed by the server cell's description
		// packet, for the GUI to show.
		World client = new World(true);
		client.setBlockAndMetadataWithNotify(0, 30, 0, ThermalExpansionEnergy.blockEnergyStorage.blockID, 0);
		TileEnergyCell clientCell = (TileEnergyCell) client.getBlockTileEntity(0, 30, 0);
		clientCell.handleTilePacket(new PacketTile(((Packet250CustomPayload) cell.getDescriptionPacket()).data));
		GuiEnergyCell gui = new GuiEnergyCell(player.inventory, clientCell);
		Minecraft.getMinecraft().displayGuiScreen(gui);
		// (width - 176) / 2 and (height - 166) / 2 are the corner of a 176 by 166 panel, and the
		// control sits at 140, 60 inside it. A button-1 click there takes the server cell's send
		// limit from 100 to 51.
		int x = (gui.width - 176) / 2 + 140, y = (gui.height - 166) / 2 + 60;
		gui.drawScreen(x, y, 0);
		gui.mouseClicked(x, y, 1);
		assertEquals(51, cell.energySend);
		tick(1);
		// One tick at the new limit gives 100 + 51 = 151.
		assertEquals(151, sink.getEnergy(), 0.01);

		// Sneaking with the wrench dismantles the cell, and the dropped item is the newest entity
		// in the world.
		player.setSneaking(true);
		click(0, 30, 0, ThermalExpansion.wrench.copy());
		player.setSneaking(false);
		ItemStack drop = ((EntityItem) world.loadedEntityList.get(world.loadedEntityList.size() - 1)).getEntityItem();
		List tooltip = new ArrayList();
		drop.getItem().addInformation(drop, player, tooltip, false);
		// The dropped cell's tooltip shows the send and receive limits it kept.
		assertEquals("Send/Receive: 51/100", tooltip.get(1));
		place(drop, 5, 30, 0);
		// The stored energy travels with the item: 600000 - 151 = 599849 once placed again.
		assertEquals(599849, ((TileEnergyCell) world.getBlockTileEntity(5, 30, 0)).getEnergy(), 1);
	}

	@Test
	void cellChargesTheFarCellOfAConduitLine() {

		// Full cell at x 0, conduits at x 1 and 2, and the empty cell at x 3.
		TileEnergyCell full = cellAt(0, 60, 0, true);
		for (int x = 1; x < 3; x++) {
			place(ThermalExpansionTransport.conduitEnergy.copy(), x, 60, 0);
		}
		TileEnergyCell far = cellAt(3, 60, 0, false);
		float stored = full.getEnergy();
		tick(3);
		// In three ticks the sender loses 100 and the far cell gains 2 * 50 * 0.95 = 95, so 5 is
		// lost on the way.
		assertEquals(100, stored - full.getEnergy(), 0.01);
		assertEquals(2 * 50 * 0.95F, far.getEnergy(), 0.01);

		// resting, the sender gets nothing back from the far cell
		full.energySend = 0;
		tick(5);
		assertEquals(2 * 50 * 0.95F, far.getEnergy(), 0.01);
	}

	@Test
	void readerReportsTheRequest() {

		cellAt(0, 40, 0, false);
		ItemStack reader = ThermalExpansionEnergy.mjReader.copy();
		// Used on a cell, the reader reports how much energy the cell requests.
		assertEquals("Energy Requested: 100.0", read(reader, 0, 40, 0));
		for (int y = 41; y < 43; y++) {
			// Energy conduits at y 41 and 42 stack above the cell at y 40.
			world.setBlockAndMetadataWithNotify(0, y, 0, ThermalExpansionTransport.blockConduit.blockID, Conduits.Types.ENERGY.ordinal());
		}
		// The conduit at y 42 reports saturation, while the one at y 41 starts a 20-tick watch.
		// After 5 ticks it reports the average over those 5.
		assertEquals("Network Saturation: 0.0%", read(reader, 0, 42, 0));
		assertEquals("Monitoring for 20 ticks...", read(reader, 0, 41, 0));
		tick(5);
		assertEquals("Average Distribution (5 ticks): 0.0", read(reader, 0, 41, 0));
		world.setBlockAndMetadataWithNotify(0, 39, 0, Block.stone.blockID, 0);
		// On plain stone the reader returns false.
		assertFalse(reader.getItem().onItemUseFirst(reader, player, world, 0, 39, 0, 1, 0, 0, 0));
	}

	/**
	 * Uses the reader on the block and returns the newest chat line, so each call is expected to
	 * add exactly one message.
	 */
	static String read(ItemStack reader, int x, int y, int z) {

		reader.getItem().onItemUseFirst(reader, player, world, x, y, z, 1, 0, 0, 0);
		return player.chatMessages.get(player.chatMessages.size() - 1);
	}

	@Test
	void restrictorAndBenchWorkWhenPlaced() throws Exception {

		TileEnergyCell cell = cellAt(0, 50, 0, false);
		TileEnergyRestrictor restrictor = new TileEnergyRestrictor();
		// The restrictor at x 1 has the cell to its west. With 100 stored and a west send limit of
		// 7, one tick moves exactly 7.
		world.setBlockTileEntity(1, 50, 0, restrictor);
		restrictor.getPowerProvider().receiveEnergy(100, ForgeDirection.UP);
		restrictor.energySend[ForgeDirection.WEST.ordinal()] = 7;
		tick(1);
		assertEquals(7, cell.getEnergy(), 0.01);
		World client = new World(true);
		TileEnergyRestrictor copy = new TileEnergyRestrictor();
		client.setBlockTileEntity(1, 50, 0, copy);
		// The restrictor's description packet carries its per-side send limits to the client copy.
		copy.handleTilePacket(new PacketTile(((Packet250CustomPayload) restrictor.getDescriptionPacket()).data));
		assertEquals(7, copy.energySend[ForgeDirection.WEST.ordinal()]);
		GuiEnergyRestrictor gui = new GuiEnergyRestrictor(player.inventory, copy);
		Minecraft.getMinecraft().displayGuiScreen(gui);
		gui.drawScreen(0, 0, 0);
		assertTrue(gui.inventorySlots.canInteractWith(player));

		TileChargingBench bench = new TileChargingBench();
		world.setBlockTileEntity(2, 50, 0, bench);
		// Rotating from facing 2 moves the bench to facing 5.
		bench.setFacing(2);
		bench.rotateBlock();
		assertEquals(5, bench.getFacing());
		GuiChargingBench benchGui = new GuiChargingBench(player.inventory, bench);
		Minecraft.getMinecraft().displayGuiScreen(benchGui);
		benchGui.drawScreen(0, 0, 0);
	}
}
