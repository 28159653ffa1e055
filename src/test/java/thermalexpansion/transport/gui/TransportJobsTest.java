/*
 * Runs complete transport jobs in one client world that is shared by all tests and built once. The
 * jobs are energy and liquid through conduits; energy, liquid and items through teleporters; and
 * teleporter settings changed through the teleporter screen. Helpers place a block from its item,
 * click a block while holding an item with or without sneaking, and step the world a number of
 * ticks. The tests build at different heights (64, 70, 80 and 90), so their machines stay apart.
 */
package thermalexpansion.transport.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.transport.PowerProviderTeleport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

class TransportJobsTest {

	static World world;
	static EntityPlayerMP player;

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
		world = new World();
		player = new EntityPlayerMP(world, "alice");
		Minecraft.getMinecraft().thePlayer = player;
	}

	static Object place(ItemStack stack, int x, int y, int z) {

		((ItemBlock) stack.getItem()).onItemUse(stack.copy(), player, world, x, y - 1, z, 1, 0.5F, 0.5F, 0.5F);
		return world.getBlockTileEntity(x, y, z);
	}

	static void click(int x, int y, int z, ItemStack held, boolean sneak) {

		// The held item replaces the selected hotbar slot; null empties the hand.
		player.inventory.setInventorySlotContents(player.inventory.currentItem, held);
		// Sneak state stays on the shared player until the next click sets it.
		player.setSneaking(sneak);
		Block.blocksList[world.getBlockId(x, y, z)].onBlockActivated(world, x, y, z, player, 1, 0, 0, 0);
	}

	static void tick(int n) {

		for (int i = 0; i < n; i++) {
			world.updateEntities();
		}
	}

	@Test
	void energyConduitsCarryEngineOutput() {

		// The engine at x 0 is turned to face 5, toward x + 1, where the conduits at x 1 and 2
		// lead to the cell at x 3.
		Object engine = place(ThermalExpansionEnergy.engineMagmatic, 0, 64, 0);
		((IReconfigurableFacing) engine).setFacing(5);
		((ITankContainer) engine).fill(ForgeDirection.UP, new LiquidStack(Block.lavaStill.blockID, 4000, 0), true);
		place(ThermalExpansionTransport.conduitEnergy, 1, 64, 0);
		place(ThermalExpansionTransport.conduitEnergy, 2, 64, 0);
		TileEnergyCell cell = (TileEnergyCell) place(ThermalExpansionEnergy.energyStorage, 3, 64, 0);

		// a cell free to send keeps charging: it does not feed a line that nothing else wants energy from
		tick(400);
		// The message shows the energy actually reached if the check fails.
		assertTrue(cell.getEnergy() > 2000, "" + cell.getEnergy());
	}

	@Test
	void liquidConduitsCarryLiquidBetweenTanks() {

		ITankContainer from = (ITankContainer) place(ThermalExpansionFactory.portableTank, 0, 70, 0);
		from.fill(ForgeDirection.UP, new LiquidStack(Block.waterStill.blockID, 2000, 0), true);
		place(ThermalExpansionTransport.conduitLiquid, 1, 70, 0);
		place(ThermalExpansionTransport.conduitLiquid, 2, 70, 0);
		ITankContainer to = (ITankContainer) place(ThermalExpansionFactory.portableTank, 3, 70, 0);
		// A wrench click on the first conduit switches its mode to 1.
		click(1, 70, 0, ThermalExpansion.wrench.copy(), false);
		assertEquals(1, ((TileConduitLiquid) world.getBlockTileEntity(1, 70, 0)).mode);

		tick(100);
		// WEST is the receiving tank's side facing the conduits, which lie at lower x.
		assertEquals(Block.waterStill.blockID, to.getTanks(ForgeDirection.WEST)[0].getLiquid().itemID);
		int total = 0;
		// Summing the tanks and conduits at x 0 to 3 shows no water was lost or made: 2000 in,
		// 2000 across the line.
		for (int x = 0; x < 4; x++) {
			LiquidStack liquid = ((ITankContainer) world.getBlockTileEntity(x, 70, 0)).getTanks(ForgeDirection.UP)[0].getLiquid();
			total += liquid == null ? 0 : liquid.amount;
		}
		assertEquals(2000, total);
		// After 100 ticks more than half has arrived; after 200 ticks all 2000 have arrived.
		assertTrue(to.getTanks(ForgeDirection.WEST)[0].getLiquid().amount > 1000);
		tick(100);
		assertEquals(2000, to.getTanks(ForgeDirection.WEST)[0].getLiquid().amount);

		// A plain EntityPlayer rather than an EntityPlayerMP uses the wrench, and afterwards the
		// conduit block at x 1 is gone.
		EntityPlayer fake = new EntityPlayer(world) {};
		fake.inventory.setInventorySlotContents(fake.inventory.currentItem, ThermalExpansion.wrench.copy());
		ThermalExpansionTransport.blockConduit.onBlockActivated(world, 1, 70, 0, fake, 1, 0, 0, 0);
		assertEquals(0, world.getBlockId(1, 70, 0));
	}

	static TileTeleportRoot teleport(ItemStack stack, int x, int z, int mode) {

		// Every teleporter here sits at y 80 and gets frequency 42 after its mode is set.
		TileTeleportRoot tile = (TileTeleportRoot) place(stack, x, 80, z);
		tile.mode = mode;
		tile.setTileInfo(42);
		return tile;
	}

	@Test
	void teleportersCarryEnergyLiquidAndItems() {

		TileTeleportEnergy energyIn = (TileTeleportEnergy) teleport(ThermalExpansionTransport.teleportEnergy, 0, 0, 0);
		teleport(ThermalExpansionTransport.teleportEnergy, 10, 0, 1);
		TileEnergyCell cell = (TileEnergyCell) place(ThermalExpansionEnergy.energyStorage, 11, 80, 0);
		// The cell beside the receiver is kept from sending, so its energy can be compared
		// exactly.
		cell.energySend = 0;
		energyIn.getPowerProvider().receiveEnergy(40, ForgeDirection.UP);
		tick(1);
		// After one tick, the 40 given to the sender reaches the cell as 40 times
		// teleportEnergyLoss.
		assertEquals(40 * PowerProviderTeleport.teleportEnergyLoss, cell.getEnergy(), 0.01);

		teleport(ThermalExpansionTransport.teleportLiquid, 0, 5, 0);
		teleport(ThermalExpansionTransport.teleportLiquid, 10, 5, 1);
		ITankContainer tank = (ITankContainer) place(ThermalExpansionFactory.portableTank, 11, 80, 5);
		// Clicking the sending liquid teleporter with a lava bucket moves 1000 units to the tank
		// beside the receiver and leaves an empty bucket in hand.
		click(0, 80, 5, new ItemStack(Item.bucketLava), false);
		assertEquals(1000, tank.getTanks(ForgeDirection.WEST)[0].getLiquid().amount);
		assertEquals(Item.bucketEmpty.itemID, player.inventory.getCurrentItem().itemID);
		LiquidStack lava = new LiquidStack(Block.lavaStill.blockID, 1000, 0);
		((ITankContainer) world.getBlockTileEntity(0, 80, 5)).fill(ForgeDirection.UP, lava, false);
		((ITankContainer) world.getBlockTileEntity(0, 80, 5)).fill(ForgeDirection.UP, lava, true);
		// The simulated fill (false) moves nothing; only the real fill adds the second 1000,
		// giving 2000.
		assertEquals(2000, tank.getTanks(ForgeDirection.WEST)[0].getLiquid().amount);

		TileTeleportItem itemIn = (TileTeleportItem) teleport(ThermalExpansionTransport.teleportItem, 0, 10, 0);
		teleport(ThermalExpansionTransport.teleportItem, 10, 10, 1);
		IInventory furnace = (IInventory) place(ThermalExpansionFactory.furnace, 11, 80, 10);
		// The item teleporter has one slot; putting five iron ore in it sends them straight into
		// the furnace beside the receiver, and they are counted by summing every furnace slot.
		assertEquals(1, itemIn.getSizeInventory());
		itemIn.setInventorySlotContents(0, new ItemStack(Block.ironOre, 5));
		int found = 0;
		for (int i = 0; i < furnace.getSizeInventory(); i++) {
			found += furnace.getStackInSlot(i) == null ? 0 : furnace.getStackInSlot(i).stackSize;
		}
		assertEquals(5, found);

		itemIn.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 7));
		// A sneaking wrench click on the sender drops the cobblestone in its slot as an item
		// entity.
		click(0, 80, 10, ThermalExpansion.wrench.copy(), true);
		// The dropped stack is read two places from the end of the loaded entity list.
		ItemStack held = ((EntityItem) world.loadedEntityList.get(world.loadedEntityList.size() - 2)).getEntityItem();
		assertEquals(7, held.stackSize);
		assertEquals(Block.cobblestone.blockID, held.itemID);
	}

	@Test
	void teleporterGuiShowsAndSendsSettings() throws Exception {

		place(ThermalExpansionTransport.teleportEnergy, 0, 90, 0);
		TileTeleportRoot tile = (TileTeleportRoot) world.getBlockTileEntity(0, 90, 0);
		// The player who placed the teleporter becomes its owner.
		assertEquals("alice", tile.owner);
		// An empty-handed click opens both the GuiTeleport screen and ContainerTeleport.
		click(0, 90, 0, null, false);
		GuiTeleport gui = (GuiTeleport) Minecraft.getMinecraft().currentScreen;
		assertTrue(player.openContainer instanceof ContainerTeleport);

		// Typing "12 Home" and then Enter (key code 28) sets frequency 12 and writes the name Home
		// to the telenames config file.
		for (char c : "12 Home".toCharArray()) {
			gui.keyTyped(c, 0);
		}
		gui.keyTyped('\r', 28);
		assertEquals(12, tile.frequency);
		assertTrue(new String(Files.readAllBytes(new File("config/cofh/telenames.cfg").toPath()), "UTF-8").contains("Home"));

		// Open the configuration tab (right side, second), let it grow, then click mode and access.
		gui.mouseClicked(125 + 176 + 5, 37 + 30, 0);
		// Twelve draws let the tab open fully; by then the label "12 Home" has been drawn.
		for (int i = 0; i < 12; i++) {
			gui.drawScreen(0, 0, 0);
		}
		assertTrue(Minecraft.getMinecraft().fontRenderer.drawn.contains("12 Home"));
		// The two clicks in the opened tab, at the same height, leave mode at 1 and access at 2.
		gui.mouseClicked(125 + 176 + 65, 37 + 26 + 25, 0);
		gui.mouseClicked(125 + 176 + 30, 37 + 26 + 25, 0);
		assertEquals(1, tile.mode);
		assertEquals(2, tile.access);
		// Unlike a mode 0 sender, this tile in mode 1 is part of its own linked set.
		assertTrue(TeleportRegistry.getLinked(tile).contains(tile));
	}

}
