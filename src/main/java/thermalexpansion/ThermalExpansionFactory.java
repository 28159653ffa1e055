/*
 * Sets up a Forge mod module in three loader phases. Pre-init reads feature flags and tuning
 * values from the shared config into static fields of BlockMachine, BlockTank, PulverizerManager,
 * TileRockGen and TileWaterGen, and sets each recipe manager's overwrite mode. Init builds and
 * registers the blocks, tile entities and item stacks, then loads the managers' default recipes.
 * Post-init reads these stacks and flags to add crafting recipes, plus IC2, Forestry and
 * liquid-container recipes. Config access is bracketed by ConfigHandler.addModule at the start of
 * preInit and removeModule at the end of modsLoaded, so no config read may happen after post-init.
 */
package thermalexpansion;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.logging.Level;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.factory.Machines.Types;
import thermalexpansion.factory.ProxyFactory;
import thermalexpansion.factory.block.BlockHardenedGlass;
import thermalexpansion.factory.block.BlockMachine;
import thermalexpansion.factory.block.BlockRockwool;
import thermalexpansion.factory.block.BlockTank;
import thermalexpansion.factory.block.ItemBlockHardenedGlass;
import thermalexpansion.factory.block.ItemBlockMachine;
import thermalexpansion.factory.block.ItemBlockRockwool;
import thermalexpansion.factory.block.ItemBlockTank;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileTransposer;
import thermalexpansion.factory.tileentity.TileWaterGen;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

/**
 * The required-after dependency makes FML refuse to start without ThermalExpansion and load it
 * first, which this class relies on for ThermalExpansion.itemComponent, powerCoilGold,
 * pneumaticServo and slag.
 */
@Mod(modid = "ThermalExpansion|Factory", name = "Thermal Expansion: Factory", version = "2.2.0.0", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionFactory {

	/**
	 * FML injects the client class on the client and the server class on a dedicated server, so
	 * render and GUI registration calls below do nothing client-only on a server.
	 */
	@SidedProxy(clientSide = "thermalexpansion.factory.ProxyFactoryClient", serverSide = "thermalexpansion.factory.ProxyFactory")
	public static ProxyFactory proxy;

	/**
	 * Filled by FML with the loaded mod object; initialize passes it to the GUI handler
	 * registration.
	 */
	@Mod.Instance("ThermalExpansion|Factory")
	public static ThermalExpansionFactory instance;

	public static String pathGuiFactory = "/thermalexpansion/gfx/gui/factory/";

	/**
	 * The four block fields stay null until initialize constructs them, so nothing may read them
	 * during preInit.
	 */
	public static Block blockMachine;
	public static Block blockTank;
	public static Block blockGlass;
	public static Block blockRockwool;

	/* ITEMS */
	public static ItemStack furnace;
	/**
	 * Like furnace, every machine stack here is one metadata variant of blockMachine, set in
	 * loadItems and read by loadRecipes.
	 */
	public static ItemStack pulverizer;
	public static ItemStack sawmill;
	public static ItemStack smelter;

	public static ItemStack crucible;
	public static ItemStack transposer;
	public static ItemStack iceGen;
	public static ItemStack rockGen;
	public static ItemStack waterGen;

	/**
	 * Metadata 0 of blockTank, which is also what the tank crafting recipe produces.
	 */
	public static ItemStack portableTank;
	/**
	 * Unlike the other stacks this is a component item from the core mod, used as the centre
	 * ingredient of every machine recipe.
	 */
	public static ItemStack machineFrame;

	/* INITIALIZATION */
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		/* START CONFIG */
		ConfigHandler.addModule();

		// The zero starting values matter when the config read throws: a crucible energy of 0 and
		// a water rate of 0 both fail the range checks below, so the code defaults are kept.
		int tweakCrucibleNetherrackMJ = 0;
		int[] tweakRockGenLava = new int[3];
		int[] tweakRockGenWater = new int[3];
		int tweakWaterGenRate = 0;

		// If config loading fails these stay false, so every manager gets denyOverwrite.
		boolean overrideCrucible = false;
		boolean overrideFurnace = false;
		boolean overridePulverizer = false;
		boolean overrideSawmill = false;
		boolean overrideSmelter = false;
		boolean overrideTransposer = false;

		// One try covers all reads, so an exception part way leaves the later values at their
		// starting defaults while earlier ones keep what was read.
		try {
			ConfigHandler.addBlockEntry("block.factory.machine");
			ConfigHandler.addBlockEntry("block.factory.tank");

			ConfigHandler.addBlockEntry("block.factory.glass", 1);
			ConfigHandler.addBlockEntry("block.factory.rockwool", 1);

			String category = "block.feature";

			// Each flag is indexed by the machine type's ordinal. The blocks are registered
			// regardless, and only loadRecipes consults these flags to decide whether a crafting
			// recipe exists.
			BlockMachine.enable[Types.FURNACE.ordinal()] = ConfigHandler.get(category, "factory.machine.furnace", true);
			BlockMachine.enable[Types.PULVERIZER.ordinal()] = ConfigHandler.get(category, "factory.machine.pulverizer", true);
			BlockMachine.enable[Types.SAWMILL.ordinal()] = ConfigHandler.get(category, "factory.machine.sawmill", true);
			BlockMachine.enable[Types.SMELTER.ordinal()] = ConfigHandler.get(category, "factory.machine.smelter", true);
			BlockMachine.enable[Types.CRUCIBLE.ordinal()] = ConfigHandler.get(category, "factory.machine.crucible", true);
			BlockMachine.enable[Types.TRANSPOSER.ordinal()] = ConfigHandler.get(category, "factory.machine.transposer", true);
			BlockMachine.enable[Types.ICE_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.iceGen", true);
			BlockMachine.enable[Types.ROCK_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.rockGen", true);
			BlockMachine.enable[Types.WATER_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.waterGen", true);
			BlockTank.enable = ConfigHandler.get(category, "factory.tank.portable", true);

			category = "tweak.recipeHandlers";

			// The crucible is the only manager whose overwrite default is true.
			overrideCrucible = ConfigHandler.get(category, "factory.crucible.override", true);
			overrideFurnace = ConfigHandler.get(category, "factory.furnace.override", false);
			overridePulverizer = ConfigHandler.get(category, "factory.pulverizer.override", false);
			overrideSawmill = ConfigHandler.get(category, "factory.sawmill.override", false);
			overrideSmelter = ConfigHandler.get(category, "factory.smelter.override", false);
			overrideTransposer = ConfigHandler.get(category, "factory.transposer.override", false);

			category = "tweak";
			// The default is 60% of the core lava energy, e.g. a lavaMJ of 20000 gives 12000.
			tweakCrucibleNetherrackMJ = ConfigHandler.get(category, "factory.crucible.netherrack.energy", PropsCore.lavaMJ * 6 / 10);

			PulverizerManager.recipeIngotsToDusts = ConfigHandler.get(category, "factory.pulverizer.recipe.IngotsToDust", true);
			PulverizerManager.recipeSandstone = ConfigHandler.get(category, "factory.pulverizer.recipe.sandstone", true);
			PulverizerManager.recipeNetherrack = ConfigHandler.get(category, "factory.pulverizer.recipe.netherrack", true);
			PulverizerManager.recipeWool = ConfigHandler.get(category, "factory.pulverizer.recipe.wool", false);
			PulverizerManager.recipeReed = ConfigHandler.get(category, "factory.pulverizer.recipe.reed", true);
			PulverizerManager.recipeBone = ConfigHandler.get(category, "factory.pulverizer.recipe.bone", true);
			PulverizerManager.recipeBlazeRod = ConfigHandler.get(category, "factory.pulverizer.recipe.blazerod", true);

			// Defaults come from the tile's current arrays, with index 0 for cobblestone, 1 for
			// stone and 2 for obsidian, matching the key names.
			tweakRockGenLava[0] = ConfigHandler.get(category, "factory.rockGen.cobblestone.lava", TileRockGen.processLava[0]);
			tweakRockGenLava[1] = ConfigHandler.get(category, "factory.rockGen.stone.lava", TileRockGen.processLava[1]);
			tweakRockGenLava[2] = ConfigHandler.get(category, "factory.rockGen.obsidian.lava", TileRockGen.processLava[2]);

			tweakRockGenWater[0] = ConfigHandler.get(category, "factory.rockGen.cobblestone.water", TileRockGen.processWater[0]);
			tweakRockGenWater[1] = ConfigHandler.get(category, "factory.rockGen.stone.water", TileRockGen.processWater[1]);
			tweakRockGenWater[2] = ConfigHandler.get(category, "factory.rockGen.obsidian.water", TileRockGen.processWater[2]);

			// The config holds the rate divided by 40, e.g. a genRate of 400 appears as 10; the
			// value is scaled back up further down.
			tweakWaterGenRate = ConfigHandler.get(category, "factory.waterGen.rate", TileWaterGen.genRate / 40);

		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}

		// Accepted range is lavaMJ/10 to 36000 inclusive, e.g. 2000 to 36000 when lavaMJ is 20000.
		// Outside it the netherrack recipe still gets registered, but at the 60% default.
		if (tweakCrucibleNetherrackMJ < PropsCore.lavaMJ / 10 || tweakCrucibleNetherrackMJ > 36000) {
			CrucibleManager.getInstance().addRecipe(PropsCore.lavaMJ * 6 / 10, new ItemStack(Block.netherrack), new LiquidStack(PropsCore.LAVA_ID, 1000), false);
			Utils.coreLog.log(Level.INFO, "'factory.crucible.netherrack.energy' config value is out of acceptable range. Using default.");
		} else {
			String version = ConfigHandler.get("general", "version", "2.2.0.0");
			if (VersionUtils.beforeTargetVersion(version, "2.1.7.0")) {
				tweakCrucibleNetherrackMJ = 12000;
				ConfigHandler.removeEntry("tweak", "factory.crucible.netherrack.energy");
				ConfigHandler.removeEntry("tweak", "core.lava.mj");
				ConfigHandler.get("tweak", "factory.crucible.netherrack.energy", 12000);
				ConfigHandler.get("tweak", "core.lava.mj", 20000);
			}
			CrucibleManager.getInstance().addRecipe(tweakCrucibleNetherrackMJ, new ItemStack(Block.netherrack), new LiquidStack(PropsCore.LAVA_ID, 1000), false);
		}

		// Each manager gets exactly one of allowOverwrite or denyOverwrite here in preInit, before
		// initialize loads any default recipes into it.
		if (overrideCrucible) {
			CrucibleManager.allowOverwrite();
		} else {
			CrucibleManager.denyOverwrite();
		}
		if (overrideFurnace) {
			FurnaceManager.allowOverwrite();
		} else {
			FurnaceManager.denyOverwrite();
		}
		if (overridePulverizer) {
			PulverizerManager.allowOverwrite();
		} else {
			PulverizerManager.denyOverwrite();
		}
		if (overrideSawmill) {
			SawmillManager.allowOverwrite();
		} else {
			SawmillManager.denyOverwrite();
		}
		if (overrideSmelter) {
			SmelterManager.allowOverwrite();
		} else {
			SmelterManager.denyOverwrite();
		}
		if (overrideTransposer) {
			TransposerManager.allowOverwrite();
		} else {
			TransposerManager.denyOverwrite();
		}

		// A value above TileRockGen.maxLiquid is ignored without a log message, leaving that tile
		// default in place.
		for (int i = 0; i < 3; i++) {
			if (tweakRockGenLava[i] <= TileRockGen.maxLiquid) {
				TileRockGen.processLava[i] = tweakRockGenLava[i];
			}
			if (tweakRockGenWater[i] <= TileRockGen.maxLiquid) {
				TileRockGen.processWater[i] = tweakRockGenWater[i];
			}
		}
		// Accepted config values are 1 to 50. E.g. 10 gives genRate 400 and transferRate 10, so
		// transferRate always equals the config value.
		if (tweakWaterGenRate <= 0 || tweakWaterGenRate > 50) {
			Utils.coreLog.log(Level.INFO, "'factory.waterGen.rate' config value is out of acceptable range. Using default.");
		} else {
			TileWaterGen.genRate = tweakWaterGenRate * 40;
			TileWaterGen.transferRate = TileWaterGen.genRate / 40;
		}

		/* END CONFIG */
	}

	@Mod.Init
	public void initialize(FMLInitializationEvent event) {

		// Block IDs come from the entries added in preInit, so this must run after it.
		blockMachine = new BlockMachine(ConfigHandler.getBlockId("block.factory.machine"));
		blockTank = new BlockTank(ConfigHandler.getBlockId("block.factory.tank"));
		blockGlass = new BlockHardenedGlass(ConfigHandler.getBlockId("block.factory.glass"));
		blockRockwool = new BlockRockwool(ConfigHandler.getBlockId("block.factory.rockwool"));

		GameRegistry.registerBlock(blockMachine, ItemBlockMachine.class, "block.factory.machine");
		GameRegistry.registerBlock(blockTank, ItemBlockTank.class, "block.factory.tank");
		GameRegistry.registerBlock(blockGlass, ItemBlockHardenedGlass.class, "block.factory.glass");
		GameRegistry.registerBlock(blockRockwool, ItemBlockRockwool.class, "block.factory.rockwool");

		// The string IDs are what Minecraft writes into saved tile entity data. The transposer
		// keeps the ID Filler, and changing any of these would stop existing placed machines from
		// loading as their tile type.
		GameRegistry.registerTileEntity(TileFurnace.class, "thermalexpansion.factory.Furnace");
		GameRegistry.registerTileEntity(TilePulverizer.class, "thermalexpansion.factory.Pulverizer");
		GameRegistry.registerTileEntity(TileSawmill.class, "thermalexpansion.factory.Sawmill");
		GameRegistry.registerTileEntity(TileSmelter.class, "thermalexpansion.factory.Smelter");
		GameRegistry.registerTileEntity(TileCrucible.class, "thermalexpansion.factory.Crucible");
		GameRegistry.registerTileEntity(TileTransposer.class, "thermalexpansion.factory.Filler");
		GameRegistry.registerTileEntity(TileIceGen.class, "thermalexpansion.factory.IceGen");
		GameRegistry.registerTileEntity(TileRockGen.class, "thermalexpansion.factory.RockGen");
		GameRegistry.registerTileEntity(TileWaterGen.class, "thermalexpansion.factory.WaterGen");
		GameRegistry.registerTileEntity(TilePortableTank.class, "thermalexpansion.factory.PortableTank");

		// Must follow block construction because the stacks it builds reference blockMachine and
		// blockTank.
		loadItems();

		// Runs after preInit has fixed each manager's overwrite mode.
		TransposerManager.loadDefaultRecipes();
		FurnaceManager.loadDefaultRecipes();
		CrucibleManager.loadDefaultRecipes();
		PulverizerManager.loadDefaultRecipes();
		SawmillManager.loadDefaultRecipes();
		SmelterManager.loadDefaultRecipes();

		// Ties GUI opening for this mod's instance to the shared GuiHandler.
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

		proxy.registerPacketInformation();
		proxy.registerRenderInformation();

		// Other mods reach the recipe managers through these public CraftingManagers fields, which
		// are only filled here at the end of init.
		CraftingManagers.transposerManager = new TransposerManager();
		CraftingManagers.furnaceManager = new FurnaceManager();
		CraftingManagers.crucibleManager = new CrucibleManager();
		CraftingManagers.pulverizerManager = new PulverizerManager();
		CraftingManagers.sawmillManager = new SawmillManager();
		CraftingManagers.smelterManager = new SmelterManager();

	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent evt) {

		// Crafting recipes are added in post-init so ore dictionary names such as ingotCopper and
		// ingotSteel registered by other mods during their init are present. ShapedOreRecipe
		// resolves the names when it is built.
		loadRecipes();

		// When the NEI module is loaded it handles this registration, so the proxy call is
		// skipped.
		if (!Loader.isModLoaded("ThermalExpansion|NEI")) {
			proxy.registerGuiInformation();
		}

		/* Module Support */
		if (Loader.isModLoaded("IC2")) {
			// Runs only when IC2 is loaded, so the IC2 API classes are not touched otherwise.
			loadModuleIC2();
		}
		if (Loader.isModLoaded("Forestry")) {
			loadModuleForestry();
		}

		// Runs after the IC2 and Forestry modules. It adds a fill recipe for every registered
		// liquid container, with 80 as the first argument for buckets and 160 for all other
		// containers.
		for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
			if (LiquidContainerRegistry.isBucket(data.container)) {
				TransposerManager.addFillRecipe(80, data, true);
			} else {
				TransposerManager.addFillRecipe(160, data, true);
			}
		}

		// Closes the config session opened in preInit; no ConfigHandler reads may follow.
		ConfigHandler.removeModule();
	}

	/* HELPERS */
	void loadItems() {

		// Registers the machine frame as a new variant of the core component item and keeps the
		// returned stack for the recipes.
		machineFrame = ThermalExpansion.itemComponent.addItem(32, 208, "machineFrame");

		// Metadata is the Types ordinal, so reordering Types would change which machine an
		// existing stack or placed block is.
		furnace = new ItemStack(blockMachine, 1, Types.FURNACE.ordinal());
		pulverizer = new ItemStack(blockMachine, 1, Types.PULVERIZER.ordinal());
		sawmill = new ItemStack(blockMachine, 1, Types.SAWMILL.ordinal());
		smelter = new ItemStack(blockMachine, 1, Types.SMELTER.ordinal());
		crucible = new ItemStack(blockMachine, 1, Types.CRUCIBLE.ordinal());
		transposer = new ItemStack(blockMachine, 1, Types.TRANSPOSER.ordinal());
		iceGen = new ItemStack(blockMachine, 1, Types.ICE_GEN.ordinal());
		rockGen = new ItemStack(blockMachine, 1, Types.ROCK_GEN.ordinal());
		waterGen = new ItemStack(blockMachine, 1, Types.WATER_GEN.ordinal());

		portableTank = new ItemStack(blockTank, 1, 0);
	}

	/**
	 * Reads its own config keys, which works only because it runs from modsLoaded before
	 * ConfigHandler.removeModule.
	 */
	void loadRecipes() {

		boolean machineFrameUseSteel = false;
		boolean machinesUseGears = false;

		// Sized to cover every machine type, but only the pulverizer and smelter entries are ever
		// set; the rest stay false.
		boolean[] expensiveRecipe = new boolean[Types.values().length];

		String copperPart = "ingotCopper";
		String tinPart = "ingotTin";

		try {
			String category = "tweak";
			machineFrameUseSteel = ConfigHandler.get(category, "factory.crafting.machineFrame.useSteel", false);
			machinesUseGears = ConfigHandler.get(category, "factory.crafting.machines.useGears", false);
			expensiveRecipe[Types.PULVERIZER.ordinal()] = ConfigHandler.get(category, "factory.crafting.pulverizer.addDiamonds", false);
			expensiveRecipe[Types.SMELTER.ordinal()] = ConfigHandler.get(category, "factory.crafting.smelter.addDiamonds", false);
		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}

		// The chosen parts fill the two bottom corners of each machine recipe: copper for most
		// machines, tin for the rock and water generators.
		if (machinesUseGears) {
			copperPart = "gearCopper";
			tinPart = "gearTin";
		}

		// Steel is used only when the flag is on and some mod registered ingotSteel; otherwise the
		// iron recipe is added silently despite the flag.
		if (machineFrameUseSteel && OreDictionary.getOres("ingotSteel").size() > 0) {
			GameRegistry.addRecipe(new ShapedOreRecipe(machineFrame, new Object[] { "IGI", "GXG", "IGI", 'I', "ingotSteel", 'G', Block.glass, 'X', Item.goldIngot }));
		} else {
			// Only vanilla items are used here, so the plain recipe form is enough without ore
			// dictionary lookup.
			GameRegistry.addRecipe(machineFrame, new Object[] { "IGI", "GXG", "IGI", 'I', Item.ironIngot, 'G', Block.glass, 'X', Item.goldIngot });
		}

		if (BlockMachine.enable[Types.FURNACE.ordinal()]) {
			// Every machine shares this grid: frame in the centre, power part between the two
			// bottom metal parts, and a machine-specific X on top and Y at the middle sides.
			GameRegistry.addRecipe(new ShapedOreRecipe(furnace, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.redstone, 'Y', Block.brick }));
		}
		if (BlockMachine.enable[Types.PULVERIZER.ordinal()]) {
			// The expensive variant puts diamonds in the two top corners that are empty in the
			// normal recipe.
			if (expensiveRecipe[Types.PULVERIZER.ordinal()]) {
				GameRegistry.addRecipe(new ShapedOreRecipe(pulverizer, new Object[] { "DXD", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Block.pistonBase, 'Y', Item.flint, 'D', Item.diamond }));
			} else {
				GameRegistry.addRecipe(new ShapedOreRecipe(pulverizer, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Block.pistonBase, 'Y', Item.flint }));
			}
		}
		if (BlockMachine.enable[Types.SAWMILL.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(sawmill, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.axeSteel, 'Y', "plankWood" }));
		}
		if (BlockMachine.enable[Types.SMELTER.ordinal()]) {
			if (expensiveRecipe[Types.SMELTER.ordinal()]) {
				GameRegistry.addRecipe(new ShapedOreRecipe(smelter, new Object[] { "DXD", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.bucketEmpty, 'Y', "ingotInvar", 'D', Item.diamond }));
			} else {
				GameRegistry.addRecipe(new ShapedOreRecipe(smelter, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.bucketEmpty, 'Y', "ingotInvar" }));
			}
		}
		if (BlockMachine.enable[Types.CRUCIBLE.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(crucible, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.bucketEmpty, 'Y', Block.netherBrick }));
		}
		if (BlockMachine.enable[Types.TRANSPOSER.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(transposer, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Item.bucketEmpty, 'Y', Block.glass }));
		}
		if (BlockMachine.enable[Types.ICE_GEN.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(iceGen, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', copperPart, 'P', ThermalExpansion.powerCoilGold, 'X', Block.pistonBase, 'Y', Block.blockSnow }));
		}
		if (BlockMachine.enable[Types.ROCK_GEN.ordinal()]) {
			// The rock and water generators swap the copper parts and gold coil for tin parts and
			// a pneumatic servo.
			GameRegistry.addRecipe(new ShapedOreRecipe(rockGen, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', tinPart, 'P', ThermalExpansion.pneumaticServo, 'X', Block.pistonBase, 'Y', Block.glass }));
		}
		if (BlockMachine.enable[Types.WATER_GEN.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(waterGen, new Object[] { " X ", "YCY", "IPI", 'C', machineFrame, 'I', tinPart, 'P', ThermalExpansion.pneumaticServo, 'X', Item.bucketEmpty, 'Y', Block.glass }));
		}
		if (BlockTank.enable) {
			// A Block result becomes a stack of metadata 0, which matches the portableTank stack.
			GameRegistry.addRecipe(new ShapedOreRecipe(blockTank, new Object[] { " G ", "GTG", " G ", 'G', blockGlass, 'T', "ingotTin" }));
		}
		// Slag smelts into rockwool of metadata 8 and gives no experience.
		FurnaceRecipes.getSmelting().addSmelting(ThermalExpansion.slag.itemID, ThermalExpansion.slag.getItemDamage(), new ItemStack(blockRockwool, 1, 8), 0.0F);

		// one recipe per dye colour: eight rockwool around a dye
		for (int i = 0; i < 16; i++) {
			// Dye damage runs opposite to the wool colour order, so rockwool metadata i takes dye
			// 15 - i, e.g. i = 0 uses dye 15.
			GameRegistry.addRecipe(new ItemStack(blockRockwool, 8, i), new Object[] { "###", "#D#", "###", '#', blockRockwool, 'D', new ItemStack(Item.dyePowder, 1, 15 - i) });
		}
		// Ore dictionary based machine recipes come last, after other mods have registered their
		// ores.
		PulverizerManager.loadOreDictionaryRecipes();
		SawmillManager.loadOreDictionaryRecipes();
		SmelterManager.loadOreDictionaryRecipes();

	}

	/**
	 * Any exception, such as an IC2 API class failing to load, is caught and ends the module
	 * without further recipes.
	 */
	void loadModuleIC2() {

		try {
			ItemStack cell = ic2.api.Items.getItem("cell");
			ItemStack lavaCell = ic2.api.Items.getItem("lavaCell");
			ItemStack waterCell = ic2.api.Items.getItem("waterCell");

			// Each filled-cell recipe needs both the empty cell and that specific filled cell to
			// exist, each holding 1000 units of liquid.
			if (cell != null) {
				if (lavaCell != null) {
					TransposerManager.addRecipe(cell, lavaCell, new LiquidStack(PropsCore.LAVA_ID, 1000));
				}
				if (waterCell != null) {
					TransposerManager.addRecipe(cell, waterCell, new LiquidStack(PropsCore.WATER_ID, 1000));
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Adds sawmill recipes turning one Forestry log into six planks. Each of the four log blocks
	 * has four metadata variants, offset by 0, 4, 8 and 12 into the plank metadata, e.g. log3
	 * metadata 2 gives planks metadata 10. Exceptions end the module silently.
	 */
	void loadModuleForestry() {

		try {
			ItemStack log1 = forestry.api.core.BlockInterface.getBlock("log1");
			ItemStack log2 = forestry.api.core.BlockInterface.getBlock("log2");
			ItemStack log3 = forestry.api.core.BlockInterface.getBlock("log3");
			ItemStack log4 = forestry.api.core.BlockInterface.getBlock("log4");
			ItemStack planks = forestry.api.core.BlockInterface.getBlock("planks");

			ItemStack waxCapsule = forestry.api.core.ItemInterface.getItem("waxCapsule");
			ItemStack beeswax = forestry.api.core.ItemInterface.getItem("beeswax");
			ItemStack refractoryEmpty = forestry.api.core.ItemInterface.getItem("refractoryEmpty");
			ItemStack refractoryWax = forestry.api.core.ItemInterface.getItem("refractoryWax");

			if (log1 != null && planks != null) {
				for (int i = 0; i < 4; i++) {
					// Copies keep the stacks returned by Forestry unchanged while damage and size
					// are set for each recipe.
					ItemStack log = log1.copy();
					log.setItemDamage(i);
					log.stackSize = 1;
					ItemStack plank = planks.copy();
					plank.setItemDamage(i);
					plank.stackSize = 6;
					SawmillManager.getInstance().addRecipe(80, log, plank, false);
				}
			}
			if (log2 != null && planks != null) {
				for (int i = 0; i < 4; i++) {
					ItemStack log = log2.copy();
					log.setItemDamage(i);
					log.stackSize = 1;
					ItemStack plank = planks.copy();
					plank.setItemDamage(i + 4);
					plank.stackSize = 6;
					SawmillManager.getInstance().addRecipe(80, log, plank, false);
				}
			}
			if (log3 != null && planks != null) {
				for (int i = 0; i < 4; i++) {
					ItemStack log = log3.copy();
					log.setItemDamage(i);
					log.stackSize = 1;
					ItemStack plank = planks.copy();
					plank.setItemDamage(i + 8);
					plank.stackSize = 6;
					SawmillManager.getInstance().addRecipe(80, log, plank, false);
				}
			}
			if (log4 != null && planks != null) {
				for (int i = 0; i < 4; i++) {
					ItemStack log = log4.copy();
					log.setItemDamage(i);
					log.stackSize = 1;
					ItemStack plank = planks.copy();
					plank.setItemDamage(i + 12);
					plank.stackSize = 6;
					SawmillManager.getInstance().addRecipe(80, log, plank, false);
				}
			}
			// For each registered container whose empty form matches the wax capsule, adds a fill
			// recipe and an extraction recipe that gives back beeswax along with the liquid.
			if (waxCapsule != null && beeswax != null) {
				for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
					if (data.container.isItemEqual(waxCapsule)) {
						TransposerManager.getInstance().addFillRecipe(80, data.container, data.filled, data.stillLiquid, false);
						TransposerManager.getInstance().addExtractionRecipe(80, data.filled, beeswax, data.stillLiquid, 20, false);
					}
				}
			}
			// Same pairing for refractory capsules, whose extraction gives back refractory wax.
			if (refractoryEmpty != null && refractoryWax != null) {
				for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
					if (data.container.isItemEqual(refractoryEmpty)) {
						TransposerManager.getInstance().addFillRecipe(80, data.container, data.filled, data.stillLiquid, false);
						TransposerManager.getInstance().addExtractionRecipe(80, data.filled, refractoryWax, data.stillLiquid, 20, false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

}
