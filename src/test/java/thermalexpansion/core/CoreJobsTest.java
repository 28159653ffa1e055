/*
 * Loads the mods once, on the client, with BuildCraft, ComputerCraft turtles and Railcraft
 * present. The config renames old keys, disables copper ore and the furnace, sets a fixed ore
 * block id and gives the wrench an id that is not a number. Each test then checks one area against
 * that shared state: ore listings, recipes and saved keys; world generation in the overworld and
 * the nether; ore dictionary, smelting and loot entries; the wrench; the language names; the chat
 * notice about a newer version; and integration with the other mods.
 */
package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buildcraft.api.gates.ActionManager;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import dan200.turtle.Turtle;
import dan200.turtle.api.TurtleAPI;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleVerb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.world.World;

import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import railcraft.common.api.core.items.ItemRegistry;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.core.PropsCore.Ores;
import thermalexpansion.core.block.BlockOre;
import thermalexpansion.core.item.ItemTE;
import thermalexpansion.core.triggers.TriggersTE;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.Machines;

class CoreJobsTest {

	static final File CONFIG = new File("config/cofh/thermalexpansion.cfg");
	/**
	 * Another mod's item, registered with Railcraft as steam, that holds the first configured item
	 * id.
	 */
	static Item steam;

	@BeforeAll
	static void load() throws Exception {

		CONFIG.getParentFile().mkdirs();
		// Copper ore off, vanilla iron augment on with old-style iron cluster keys, the furnace
		// disabled, the ore block fixed at 2500, and a wrench id that is not a number.
		Files.write(CONFIG.toPath(), ("world.gen {\n    B:ore.copper=false\n}\nworld.feature {\n    B:ore.vanilla.augment=true\n}\n"
				+ "world.tweak {\n    I:ore.iron.numClusters=4\n    I:ore.iron.clusterSize=6\n}\nblock.feature {\n    B:factory.machine.furnace=false\n}\n"
				+ "block {\n    I:block.core.ore=2500\n}\nitem {\n    I:item.core.wrench=abc\n}\n")
				.getBytes(StandardCharsets.UTF_8));

		File version = new File("version.properties");
		Files.write(version.toPath(), "version=2.10.0.0\nminecraft=1.4.7\ncritical=false\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("thermalexpansion.version.url", version.toURI().toString());

		// another mod's item holds the first item id
		steam = new Item(ConfigHandler.ITEM_ID_START);
		ItemRegistry.registerItem("liquid.steam", new ItemStack(steam, 1, 3));
		Loader.loadMods(Side.CLIENT, "BuildCraft|Core", "CCTurtle", "Railcraft");
	}

	/**
	 * Fills a 16x16x64 block of stone by decomposing i: x = i&15, z = (i>>4)&15, y = i>>8; for
	 * example i = 300 gives x 12, z 2, y 1.
	 */
	static World stoneChunk(int dimension) {

		World world = new World();
		world.provider.dimensionId = dimension;
		for (int i = 0; i < 16 * 16 * 64; i++) {
			world.setBlock(i & 15, i >> 8, (i >> 4) & 15, Block.stone.blockID);
		}
		return world;
	}

	/**
	 * Only ShapedOreRecipe entries are examined.
	 */
	static boolean hasRecipeFor(ItemStack output) {

		for (Object recipe : GameRegistry.recipes) {
			if (recipe instanceof ShapedOreRecipe && ((ShapedOreRecipe) recipe).getRecipeOutput().isItemEqual(output)) {
				return true;
			}
		}
		return false;
	}

	static EntityPlayerMP playerWithWrench(World world) {

		EntityPlayerMP player = new EntityPlayerMP(world, "tester");
		player.inventory.setInventorySlotContents(player.inventory.currentItem, ThermalExpansion.wrench.copy());
		return player;
	}

	@Test
	void oldKeysRenamedIdsKeptOrFreshAndEnableFlagsDropListingsAndRecipes() throws Exception {

		assertFalse(BlockOre.enable[Ores.COPPER.ordinal()]);
		List ores = new ArrayList();
		ThermalExpansion.blockOre.getSubBlocks(ThermalExpansion.blockOre.blockID, null, ores);
		// With copper disabled, four ore sub-blocks are listed rather than five.
		assertEquals(4, ores.size());

		assertFalse(hasRecipeFor(ThermalExpansionFactory.furnace));

		String saved = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
		// The disabled-copper key appears only once in the saved file.
		assertEquals(saved.indexOf("ore.copper=false"), saved.lastIndexOf("ore.copper=false"), saved);
		// The old iron cluster key is saved under its new name with its value kept.
		assertTrue(saved.contains("vanilla.augment.iron.numClusters=4"), saved);
		assertEquals(2500, ThermalExpansion.blockOre.blockID);
		// The liquid item takes the id just past the one steam already holds.
		assertEquals(ConfigHandler.ITEM_ID_START + 257, ThermalExpansion.itemLiquid.itemID);
		// The unreadable wrench id is replaced by a free one, which is saved 256 below its runtime
		// id.
		assertTrue(saved.contains("item.core.wrench=" + (ThermalExpansion.itemWrench.itemID - 256)), saved);
	}

	@Test
	void generatorPlacesEnabledOresInBoundsAndVanillaAugmentInTheOverworldOnly() {

		World world = stoneChunk(0), nether = stoneChunk(-1);
		GameRegistry.generateWorld(0, 0, world);
		GameRegistry.generateWorld(0, 0, nether);
		int tin = 0, iron = 0, netherIron = 0;

		for (int i = 0; i < 16 * 16 * 64; i++) {
			int x = i & 15, y = i >> 8, z = (i >> 4) & 15, meta = world.getBlockMetadata(x, y, z);
			if (world.getBlockId(x, y, z) == ThermalExpansion.blockOre.blockID) {
				// Every placed ore is an enabled kind and lies between its lower bound (inclusive)
				// and upper bound (exclusive).
				assertTrue(meta != Ores.COPPER.ordinal() && y >= PropsCore.oreLowerBound[meta] && y < PropsCore.oreUpperBound[meta]);
				tin += meta == Ores.TIN.ordinal() ? 1 : 0;
			}
			iron += world.getBlockId(x, y, z) == Block.ironOre.blockID ? 1 : 0;
			netherIron += nether.getBlockId(x, y, z) == Block.ironOre.blockID ? 1 : 0;
		}
		// Vanilla iron is added in dimension 0 but not in dimension -1.
		assertTrue(tin > 0 && iron > 0 && netherIron == 0, tin + " tin, " + iron + " iron, " + netherIron + " nether iron");
	}

	@Test
	void materialsHaveOreEntriesSmeltingCraftingAndLoot() {

		assertTrue(OreDictionary.getOres("ingotCopper").get(0).isItemEqual(ThermalExpansion.ingotCopper));
		assertTrue(FurnaceRecipes.getSmelting().getSmeltingResult(ThermalExpansion.oreTin).isItemEqual(ThermalExpansion.ingotTin));
		assertEquals(Item.ironIngot.itemID, FurnaceRecipes.getSmelting().getSmeltingResult(ThermalExpansion.dustIron).itemID);
		// Bronze dust has no furnace result.
		assertNull(FurnaceRecipes.getSmelting().getSmeltingResult(ThermalExpansion.dustBronze));
		assertTrue(hasRecipeFor(ThermalExpansion.wrench) && hasRecipeFor(ThermalExpansion.gearInvar));
		assertTrue(ChestGenHooks.getItems(ChestGenHooks.DUNGEON_CHEST).stream().anyMatch(loot -> loot.theItemId.isItemEqual(ThermalExpansion.ingotPlatinum)));
	}

	@Test
	void wrenchDismantlesKeepingStateRotatesAndFakePlayersDismantle() {

		World world = new World();
		EntityPlayerMP player = playerWithWrench(world);
		assertTrue(ThermalExpansion.itemWrench.canWrench(player, 0, 64, 0));

		Block tank = ThermalExpansionFactory.blockTank;
		world.setBlockAndMetadataWithNotify(0, 64, 0, tank.blockID, 0);
		((ITankContainer) world.getBlockTileEntity(0, 64, 0)).fill(ForgeDirection.UP, new LiquidStack(PropsCore.WATER_ID, 1000), true);
		player.setSneaking(true);
		// Sneaking with the wrench dismantles the tank.
		assertTrue(tank.onBlockActivated(world, 0, 64, 0, player, 1, 0, 0, 0));
		assertEquals(0, world.getBlockId(0, 64, 0));
		// The newest entity is the dropped tank, which keeps its 1000 units of water in NBT.
		ItemStack drop = ((EntityItem) world.loadedEntityList.get(world.loadedEntityList.size() - 1)).getEntityItem();
		assertEquals(1000, drop.stackTagCompound.getInteger("liquid.amount"));

		Block machine = ThermalExpansionFactory.blockMachine;
		world.setBlockAndMetadataWithNotify(2, 64, 0, machine.blockID, Machines.Types.PULVERIZER.ordinal());
		IReconfigurableFacing tile = (IReconfigurableFacing) world.getBlockTileEntity(2, 64, 0);
		int facing = tile.getFacing();
		player.setSneaking(false);
		// Without sneaking, the wrench rotates the machine instead.
		machine.onBlockActivated(world, 2, 64, 0, player, 1, 0, 0, 0);
		assertNotEquals(facing, tile.getFacing());

		// A plain EntityPlayer that is not sneaking still dismantles the machine.
		EntityPlayer fake = new EntityPlayer(world) {};
		fake.inventory.setInventorySlotContents(fake.inventory.currentItem, ThermalExpansion.wrench.copy());
		machine.onBlockActivated(world, 2, 64, 0, fake, 1, 0, 0, 0);
		assertEquals(0, world.getBlockId(2, 64, 0));
	}

	@Test
	void languageFileNamesEveryItemAndTheCreativeTab() {

		assertEquals(ThermalExpansion.itemWrench, ThermalExpansion.tabTE.getTabIconItem());
		assertNotEquals("gui.creativeTabName", ThermalExpansion.tabTE.getTranslatedTabLabel());
		assertEquals(Utils.localize("item.wrench"), ThermalExpansion.wrench.getItem().getItemDisplayName(ThermalExpansion.wrench));

		// Every item damage value in each item map and every block sub-block must translate to
		// something other than its own key.
		List<ItemStack> named = new ArrayList<ItemStack>();
		for (ItemTE item : new ItemTE[] { ThermalExpansion.itemComponent, ThermalExpansion.itemMaterial, ThermalExpansion.itemLiquid, ThermalExpansion.itemWrench }) {
			for (int damage : item.itemMap.keySet()) {
				named.add(new ItemStack(item, 1, damage));
			}
		}
		for (Block block : GameRegistry.blocks.values()) {
			List list = new ArrayList();
			block.getSubBlocks(block.blockID, null, list);
			named.addAll(list);
		}
		for (ItemStack stack : named) {
			String key = stack.getItem().getItemNameIS(stack);
			assertNotEquals(key, Utils.localize(key), "no name for " + key);
		}
	}

	@Test
	void newerVersionIsAnnouncedOnceInChat() {

		EntityPlayerMP player = new EntityPlayerMP(new World(true), "tester");
		Minecraft.getMinecraft().thePlayer = player;

		// A hundred client ticks give the tick handler time to post its message, which must appear
		// exactly once.
		for (int i = 0; i < 100; i++) {
			TickRegistry.tick(Side.CLIENT);
		}
		assertEquals(1, player.chatMessages.stream().filter(line -> line.contains("2.10.0.0")).count(), player.chatMessages.toString());
	}

	@Test
	void triggersTurtleUpgradesAndRailcraftSteam() {

		assertTrue(ActionManager.triggerProviders.contains(TriggersTE.instance));
		// Railcraft's steam is registered as compressible.
		assertTrue(LiquidRegistry.isLiquidCompressible(new LiquidStack(steam.itemID, 1, 3)));

		World world = new World();
		world.setBlockAndMetadataWithNotify(1, 64, 0, ThermalExpansionFactory.blockTank.blockID, 0);
		// The tank is one block toward +x of the turtle, the way side 5 points.
		Turtle turtle = new Turtle(world, 0, 64, 0);
		turtle.slots[0] = new ItemStack(Item.bucketWater);
		turtle.upgrades[0] = TurtleAPI.upgrades.get(200);
		turtle.upgrades[1] = TurtleAPI.upgrades.get(201);
		assertEquals("Engineering", turtle.upgrades[0].getAdjective());
		assertEquals("Liquid", turtle.upgrades[1].getAdjective());

		assertTrue(turtle.useTool(TurtleSide.Right, TurtleVerb.Dig, 5));
		// One upgrade pours the water bucket into the tank, leaving an empty bucket.
		assertEquals(Item.bucketEmpty.itemID, turtle.slots[0].itemID);
		assertTrue(turtle.useTool(TurtleSide.Left, TurtleVerb.Dig, 5));
		assertEquals(0, world.getBlockId(1, 64, 0));
		// The other dismantles the tank into the next slot with its water kept.
		assertEquals(1000, turtle.slots[1].stackTagCompound.getInteger("liquid.amount"));
	}

}
