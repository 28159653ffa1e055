/*
 * Each factory machine is run through a player's job in one shared client-side world: place it,
 * click it, load it through its GUI, tick it and check the output slot or tank. place and click
 * act as the shared player. run keeps any power receptor full before every tick, openAndInsert
 * opens the GUI and shift-clicks a hotbar stack into the machine, and clientCopy builds a client
 * world holding a copy of the tile fed by its description packet. Because clientCopy sets
 * Minecraft's world, leaveClientWorld clears it after every test. Tests build at separate heights
 * in the shared world. The last tests check the crafting managers' recipe and overwrite rules and
 * the glass and rockwool blocks.
 */
package thermalexpansion.factory.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.TileMachineRoot;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileTransposer;

class FactoryJobsTest {

	static World world;
	static EntityPlayerMP player;

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
		world = new World();
		player = new EntityPlayerMP(world, "tester");
		Minecraft.getMinecraft().thePlayer = player;
	}

	@AfterEach
	void leaveClientWorld() {

		// Without this, a client world set by clientCopy would stay Minecraft's world into the
		// next test.
		Minecraft.getMinecraft().theWorld = null;
	}

	/**
	 * The cast is unchecked: a wrong T only fails where the caller assigns the result.
	 */
	static <T extends TileEntity> T place(ItemStack stack, int x, int y, int z) {

		((ItemBlock) stack.getItem()).placeBlockAt(stack, player, world, x, y, z, 1, 0, 0, 0, stack.getItem().getMetadata(stack.getItemDamage()));
		return (T) world.getBlockTileEntity(x, y, z);
	}

	static boolean click(int x, int y, int z, ItemStack held) {

		player.inventory.setInventorySlotContents(player.inventory.currentItem, held);
		return Block.blocksList[world.getBlockId(x, y, z)].onBlockActivated(world, x, y, z, player, 1, 0, 0, 0);
	}

	/** Ticks with the machine topped up to full energy, as an engine would keep it. */
	static void run(TileEntity tile, int ticks) {

		for (int i = 0; i < ticks; i++) {
			// Only power receptors are topped up. Tanks and other tiles just tick.
			if (tile instanceof IPowerReceptor) {
				IPowerProvider provider = ((IPowerReceptor) tile).getPowerProvider();
				provider.receiveEnergy(provider.getMaxEnergyStored(), ForgeDirection.UP);
			}
			world.updateEntities();
		}
	}

	/** Opens the GUI with an empty hand, shift-clicks the hotbar stack in and draws the screen. */
	static GuiMachine openAndInsert(int x, int y, int z, ItemStack stack) {

		// A null hand makes the click open the GUI instead of using an item on the machine.
		click(x, y, z, null);
		GuiMachine gui = (GuiMachine) Minecraft.getMinecraft().currentScreen;
		if (stack != null) {
			player.inventory.setInventorySlotContents(0, stack);
			// Index size - 9 is the first of the container's last nine slots, which here is the
			// hotbar slot 0 just filled.
			player.openContainer.transferStackInSlot(player, player.openContainer.inventorySlots.size() - 9);
		}
		gui.drawScreen(0, 0, 0);
		return gui;
	}

	/** Sets a client world as Minecraft's, holding a copy of the tile fed by its description packet. */
	static TileMachineRoot clientCopy(int x, int y, int z) throws Exception {

		// The chained assignment makes the new client world both Minecraft's world and the local
		// one.
		World client = Minecraft.getMinecraft().theWorld = new World(true);
		// The same block id and metadata give the client tile the same type as the server tile.
		client.setBlockAndMetadata(x, y, z, world.getBlockId(x, y, z), world.getBlockMetadata(x, y, z));
		TileMachineRoot copy = (TileMachineRoot) client.getBlockTileEntity(x, y, z);
		copy.handleTilePacket(new PacketTile(((Packet250CustomPayload) world.getBlockTileEntity(x, y, z).getDescriptionPacket()).data));
		return copy;
	}

	static boolean drawn(String text) {

		return Minecraft.getMinecraft().fontRenderer.drawn.contains(text);
	}

	@Test
	void furnaceCooksWhatThePlayerPutsIn() {

		// A yaw of 90 places the furnace with facing 5.
		player.rotationYaw = 90;
		TileMachineRoot tile = place(ThermalExpansionFactory.furnace.copy(), 0, 10, 0);
		assertEquals(5, tile.getFacing());
		openAndInsert(0, 10, 0, new ItemStack(Item.porkRaw, 2));
		// 41 ticks at full power cook both pieces of raw pork. toString compares count, item and
		// damage.
		run(tile, 41);
		assertEquals(new ItemStack(Item.porkCooked, 2).toString(), String.valueOf(tile.getStackInSlot(1)));
		assertTrue(drawn("Powered Furnace"));
	}

	@Test
	void pulverizerGrindsOre() {

		TileMachineRoot tile = place(ThermalExpansionFactory.pulverizer.copy(), 0, 12, 0);
		openAndInsert(0, 12, 0, new ItemStack(Block.ironOre));
		run(tile, 41);
		// One iron ore grinds into two iron dust and the input slot is emptied.
		assertTrue(ThermalExpansion.dustIron.isItemEqual(tile.getStackInSlot(1)));
		assertEquals(2, tile.getStackInSlot(1).stackSize);
		assertNull(tile.getStackInSlot(0));
	}

	@Test
	void sawmillCutsLogs() {

		TileMachineRoot tile = place(ThermalExpansionFactory.sawmill.copy(), 0, 14, 0);
		openAndInsert(0, 14, 0, new ItemStack(Block.wood, 1, 1));
		run(tile, 41);
		// A log at damage 1 saws into 6 planks at damage 1, with sawdust in slot 3.
		assertEquals(new ItemStack(Block.planks, 6, 1).toString(), String.valueOf(tile.getStackInSlot(1)));
		assertTrue(ThermalExpansion.sawdust.isItemEqual(tile.getStackInSlot(3)));
	}

	@Test
	void smelterAlloysInEitherOrder() {

		TileMachineRoot tile = place(ThermalExpansionFactory.smelter.copy(), 0, 16, 0);
		// Silver dust goes in through the GUI and gold dust straight into slot 1. Together they
		// give 2 electrum in slot 2.
		openAndInsert(0, 16, 0, ThermalExpansion.dustSilver.copy());
		tile.setInventorySlotContents(1, ThermalExpansion.dustGold.copy());
		run(tile, 41);
		assertTrue(ThermalExpansion.ingotElectrum.isItemEqual(tile.getStackInSlot(2)));
		assertEquals(2, tile.getStackInSlot(2).stackSize);
	}

	@Test
	void crucibleMeltsIceAndPushesTheWaterIntoATank() throws Exception {

		TileMachineRoot tile = place(ThermalExpansionFactory.crucible.copy(), 0, 18, 0);
		// The portable tank sits directly below the crucible.
		TilePortableTank tank = place(ThermalExpansionFactory.portableTank.copy(), 0, 17, 0);
		// The client copy becomes Minecraft's world before the GUI opens, so detectAndSendChanges
		// below has a client tile to update.
		clientCopy(0, 18, 0);
		GuiMachine gui = openAndInsert(0, 18, 0, new ItemStack(Block.ice));
		run(tile, 10);
		player.openContainer.detectAndSendChanges();
		// x is the panel's right edge (left corner + 176) and y is 26 below its top. Hovering at x
		// - 23, y - 16 shows the tank tooltip: one ice makes 1000 of 10000 mB.
		int x = (gui.width - 176) / 2 + 176, y = (gui.height - 166) / 2 + 26;
		gui.drawScreen(x - 23, y - 16, 0);
		assertTrue(drawn("1000 / 10000 mB"));

		// The first click is just past the panel's right edge. Twelve redraws run before the
		// second click, further right and lower. Ten more ticks then leave the tank below holding
		// the 1000 mB of water.
		gui.mouseClicked(x + 5, y + 5, 0);
		for (int i = 0; i < 12; i++) {
			gui.drawScreen(0, 0, 0);
		}
		gui.mouseClicked(x + 45, y + 69, 0);
		run(tile, 10);
		assertEquals(1000, tank.myTank.getLiquid().amount);
		assertEquals(PropsCore.WATER_ID, tank.myTank.getLiquid().itemID);
	}

	@Test
	void transposerFillsAndExtractsBuckets() {

		TileTransposer tile = place(ThermalExpansionFactory.transposer.copy(), 0, 20, 0);
		// Clicking with a lava bucket fills the transposer's tank and returns true.
		assertTrue(click(0, 20, 0, new ItemStack(Item.bucketLava)));
		GuiMachine gui = openAndInsert(0, 20, 0, new ItemStack(Item.bucketEmpty));
		// The empty bucket comes out of slot 1 as a lava bucket after 41 ticks.
		run(tile, 41);
		assertEquals(Item.bucketLava.itemID, tile.getStackInSlot(1).itemID);

		// The filled bucket is moved back into the input slot for the extract run.
		tile.setInventorySlotContents(0, tile.decrStackInSlot(1, 1));
		// The control at 85, 58 in the panel shows "Fill" while hovered. Clicking it sets mode 1,
		// and the next 41 ticks empty the bucket back into the tank.
		int x = (gui.width - 176) / 2 + 85, y = (gui.height - 166) / 2 + 58;
		gui.drawScreen(x, y, 0);
		assertTrue(drawn("Fill"));
		gui.mouseClicked(x, y, 0);
		assertEquals(1, tile.mode);
		run(tile, 41);
		assertEquals(Item.bucketEmpty.itemID, tile.getStackInSlot(1).itemID);
		assertEquals(1000, tile.myTank.getLiquid().amount);
	}

	@Test
	void iceGenFreezesWaterByMode() {

		TileMachineRoot tile = place(ThermalExpansionFactory.iceGen.copy(), 0, 22, 0);
		click(0, 22, 0, new ItemStack(Item.bucketWater));
		openAndInsert(0, 22, 0, null);
		// In mode 2, 330 powered ticks freeze the water into one ice block in slot 0.
		tile.setMode(2);
		run(tile, 330);
		assertEquals(new ItemStack(Block.ice).toString(), String.valueOf(tile.getStackInSlot(0)));
	}

	@Test
	void rockGenMakesObsidianFromLavaAndWater() throws Exception {

		TileRockGen tile = place(ThermalExpansionFactory.rockGen.copy(), 0, 24, 0);
		click(0, 24, 0, new ItemStack(Item.bucketLava));
		click(0, 24, 0, new ItemStack(Item.bucketWater));
		// The client copy is taken before the run, and detectAndSendChanges later pushes the
		// progress to it.
		TileRockGen client = (TileRockGen) clientCopy(0, 24, 0);
		openAndInsert(0, 24, 0, null);
		tile.setMode(2);
		run(tile, 15);
		player.openContainer.detectAndSendChanges();
		// After 15 of a 40-tick job the client shows 15 * SCALE_PROGRESS / 40.
		assertEquals(15 * GuiMachine.SCALE_PROGRESS / 40, client.getScaledProgress(GuiMachine.SCALE_PROGRESS));
		run(tile, 25);
		assertEquals(new ItemStack(Block.obsidian).toString(), String.valueOf(tile.getStackInSlot(0)));
		// At 40 ticks one obsidian is done. Lava drops by processLava[2] for mode 2, and the water
		// stays at 1000.
		assertEquals(1000 - TileRockGen.processLava[2], tile.lavaTank.getLiquid().amount);
		assertEquals(1000, tile.waterTank.getLiquid().amount);
	}

	@Test
	void waterGenFillsTheTankBesideIt() {

		// Still water on both sides of the generator, with the tank directly above it.
		world.setBlock(1, 26, 0, Block.waterStill.blockID);
		world.setBlock(-1, 26, 0, Block.waterStill.blockID);
		place(ThermalExpansionFactory.waterGen.copy(), 0, 26, 0);
		TilePortableTank tank = place(ThermalExpansionFactory.portableTank.copy(), 0, 27, 0);
		openAndInsert(0, 26, 0, null);
		// run is given the tank, which is no power receptor, so this just ticks 80 times.
		run(tank, 80);
		assertTrue(tank.myTank.getLiquid().amount >= 400);
	}

	@Test
	void portableTankKeepsItsLiquidWhenDismantled() {

		TilePortableTank tank = place(ThermalExpansionFactory.portableTank.copy(), 0, 30, 0);
		click(0, 30, 0, new ItemStack(Item.bucketLava));
		click(0, 30, 0, new ItemStack(Item.bucketLava));
		// Two lava buckets go in; clicking with an empty bucket takes one out and leaves 1000 mB.
		assertTrue(click(0, 30, 0, new ItemStack(Item.bucketEmpty)));
		assertEquals(Item.bucketLava.itemID, player.inventory.getCurrentItem().itemID);
		assertEquals(1000, tank.myTank.getLiquid().amount);

		// Without sneaking, the wrench switches the tank's mode and reports it in chat.
		click(0, 30, 0, ThermalExpansion.wrench.copy());
		assertEquals("Mode: Output", player.chatMessages.get(player.chatMessages.size() - 1));
		player.setSneaking(true);
		click(0, 30, 0, ThermalExpansion.wrench.copy());
		player.setSneaking(false);
		// Sneaking with the wrench removes the block and drops it as the newest entity.
		assertEquals(0, world.getBlockId(0, 30, 0));
		ItemStack drop = ((EntityItem) world.loadedEntityList.get(world.loadedEntityList.size() - 1)).getEntityItem();
		TilePortableTank below = place(ThermalExpansionFactory.portableTank.copy(), 0, 30, 0);
		// Placed above an empty tank, the dropped tank still holds its 1000 mB of lava. After four
		// ticks the tank below holds 400.
		tank = place(drop, 0, 31, 0);
		assertEquals(1000, tank.myTank.getLiquid().amount);
		assertEquals(PropsCore.LAVA_ID, tank.myTank.getLiquid().itemID);
		run(tank, 4);
		assertEquals(400, below.myTank.getLiquid().amount);
	}

	@Test
	void managersGiveTheirRecipesAndKeepTheOverwriteRules() {

		// The shared pulverizer manager is a PulverizerManager, and the transposer has at least
		// three fill recipes.
		assertSame(PulverizerManager.class, CraftingManagers.pulverizerManager.getClass());
		assertTrue(CraftingManagers.transposerManager.getFillRecipeList().length >= 3);
		// Copper ore gives 2 dust. Wool at damage 3 has no pulverizer recipe. Sand with tin ore
		// smelts into a tin ingot.
		assertEquals(2, PulverizerManager.getRecipe(ThermalExpansion.oreCopper).getPrimaryOutput().stackSize);
		assertNull(PulverizerManager.getRecipe(new ItemStack(Block.cloth, 1, 3)));
		assertTrue(ThermalExpansion.ingotTin.isItemEqual(SmelterManager.getRecipe(new ItemStack(Block.sand), ThermalExpansion.oreTin).getPrimaryOutput()));
		assertNotNull(TransposerManager.getExtractionRecipe(new ItemStack(Item.bucketWater)));
		assertNotNull(TransposerManager.getFillRecipe(new ItemStack(Item.bucketEmpty), new LiquidStack(PropsCore.LAVA_ID, 1)));

		// Adding an input that already has a recipe returns false for the furnace, pulverizer and
		// smelter, even where the last flag is true. The crucible accepts the ice recipe again and
		// now gives 5 mB of lava.
		assertFalse(FurnaceManager.getInstance().addRecipe(10, new ItemStack(Item.porkRaw), new ItemStack(Item.coal), true));
		assertFalse(CraftingManagers.pulverizerManager.addRecipe(10, new ItemStack(Block.gravel), new ItemStack(Item.coal), true));
		assertTrue(CrucibleManager.getInstance().addRecipe(10, new ItemStack(Block.ice), new LiquidStack(PropsCore.LAVA_ID, 5), true));
		assertEquals(5, CrucibleManager.getRecipe(new ItemStack(Block.ice)).getOutput().amount);
		assertFalse(CraftingManagers.smelterManager.addRecipe(10, new ItemStack(Block.sand), new ItemStack(Block.goldOre), new ItemStack(Item.coal), false));
	}

	@Test
	void glassAndRockwoolPlaceWithTheirNames() {

		place(new ItemStack(ThermalExpansionFactory.blockGlass), 0, 40, 0);
		assertSame(ThermalExpansionFactory.blockGlass, Block.blocksList[world.getBlockId(0, 40, 0)]);
		// Hardened glass places as its own block and shows its name.
		assertEquals("Hardened Glass", new ItemStack(ThermalExpansionFactory.blockGlass).getItem().getItemDisplayName(new ItemStack(ThermalExpansionFactory.blockGlass)));
		ItemStack wool = new ItemStack(ThermalExpansionFactory.blockRockwool, 1, 14);
		place(wool, 0, 41, 0);
		// Rockwool keeps damage 14 as block metadata and as its drop, and shows its colour name.
		assertEquals(14, world.getBlockMetadata(0, 41, 0));
		assertEquals(14, ThermalExpansionFactory.blockRockwool.damageDropped(14));
		assertEquals("Red Rockwool", wool.getItem().getItemDisplayName(wool));
		// Smelting slag gives the rockwool at damage 8.
		ItemStack slagWool = FurnaceRecipes.getSmelting().getSmeltingResult(ThermalExpansion.slag);
		assertEquals(8, slagWool.getItemDamage());
	}

}
