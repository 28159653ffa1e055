/*
 * Registers the transport module's conduit and teleport blocks, their item stacks and frame
 * components with FML over three load phases. Pre-init opens the teleport name file and reads
 * block IDs, enable flags and tweak values. It then turns the loss percentages into multipliers
 * and clamps them into the PowerProviderGrid and PowerProviderTeleport statics. Init builds and
 * registers the blocks, tile entities and GUI handler before making stacks from those blocks.
 * Post-init adds recipes gated by the enable flags and registers tick handlers.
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

import java.io.File;
import java.util.logging.Level;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.transport.Conduits;
import thermalexpansion.transport.PowerProviderGrid;
import thermalexpansion.transport.PowerProviderTeleport;
import thermalexpansion.transport.ProxyTransport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.Teleporters;
import thermalexpansion.transport.block.BlockConduit;
import thermalexpansion.transport.block.BlockTeleport;
import thermalexpansion.transport.block.ItemBlockConduit;
import thermalexpansion.transport.block.ItemBlockTeleport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Loaded after the Factory module, whose blockGlass the conduit and frame recipes use.
 */
@Mod(name = "Thermal Expansion: Transport", version = "2.2.0.0", modid = "ThermalExpansion|Transport", dependencies = "required-after:ThermalExpansion|Factory")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionTransport {

	@SidedProxy(clientSide = "thermalexpansion.transport.ProxyTransportClient", serverSide = "thermalexpansion.transport.ProxyTransport")
	public static ProxyTransport proxy;

	@Mod.Instance("ThermalExpansion|Transport")
	public static ThermalExpansionTransport instance;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		ConfigHandler.addModule();

		// The name file sits in the FML config directory under cofh/telenames.cfg and is held
		// statically in TeleportRegistry.
		TeleportRegistry.teleportNames = new Configuration(new File(event.getModConfigurationDirectory(), "cofh/telenames.cfg"));

		// These locals hold the defaults, so the checks after the try still see sensible values if
		// reading the configuration throws part way.
		boolean tweakAllowRedstoneEngines = false;
		int tweakConduitEnergyLoss = 5;
		int tweakTeleportEnergyLoss = 25;

		try {
			// Moves a block entry stored under the old key block.energy.conduit to
			// block.transport.conduit, before that key is added below.
			ConfigHandler.renameEntry("block", "block.energy.conduit", "block", "block.transport.conduit", true);

			ConfigHandler.addBlockEntry("block.transport.conduit");
			ConfigHandler.addBlockEntry("block.transport.teleport");

			String category = "block.feature";
			BlockConduit.enable[Conduits.Types.ENERGY.ordinal()] = ConfigHandler.get(category, "transport.conduit.energy", true);
			BlockConduit.enable[Conduits.Types.LIQUID.ordinal()] = ConfigHandler.get(category, "transport.conduit.liquid", true);

			BlockTeleport.enable[Teleporters.Types.ENERGY.ordinal()] = ConfigHandler.get(category, "transport.teleport.energy", true);
			BlockTeleport.enable[Teleporters.Types.LIQUID.ordinal()] = ConfigHandler.get(category, "transport.teleport.liquid", true);
			BlockTeleport.enable[Teleporters.Types.ITEM.ordinal()] = ConfigHandler.get(category, "transport.teleport.items", true);

			category = "tweak";
			tweakAllowRedstoneEngines = ConfigHandler.get(category, "transport.conduit.energy.allowRedstoneEngines", false);
			tweakConduitEnergyLoss = ConfigHandler.get(category, "transport.conduit.energy.loss", tweakConduitEnergyLoss);

			tweakTeleportEnergyLoss = ConfigHandler.get(category, "transport.teleport.energy.loss", tweakTeleportEnergyLoss);
			// The current static value serves as the default, and anything above 200 is cut to 200
			// further down.
			PowerProviderTeleport.teleportMaxEnergy = ConfigHandler.get(category, "transport.teleport.energy.maxTransfer", PowerProviderTeleport.teleportMaxEnergy);

			// Loaded inside the try, while the finally saves the file whether or not any step
			// above threw.
			TeleportRegistry.teleportNames.load();

		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		} finally {
			TeleportRegistry.teleportNames.save();
		}
		if (tweakAllowRedstoneEngines) {
			PowerProviderGrid.minEnergyReceived = 0;
		}
		// Only percentages from 1 to 99 are accepted and turned into the fraction kept: the
		// default 5 gives 1.0 - 0.05 = 0.95. Zero, negatives and 100 or more are logged and leave
		// the existing multiplier as it was.
		if (tweakConduitEnergyLoss > 0 && tweakConduitEnergyLoss < 100) {
			PowerProviderGrid.conduitEnergyLoss = 1.0F - tweakConduitEnergyLoss / 100.0F;
		} else {
			Utils.coreLog.log(Level.INFO, "The configuration value for 'transport.conduit.energy.loss' is invalid. Ignoring this setting.");
		}
		// Same conversion for teleports: the default 25 gives 1.0 - 0.25 = 0.75 of the energy
		// kept.
		if (tweakTeleportEnergyLoss > 0 && tweakTeleportEnergyLoss < 100) {
			PowerProviderTeleport.teleportEnergyLoss = 1.0F - tweakTeleportEnergyLoss / 100.0F;
		} else {
			Utils.coreLog.log(Level.INFO, "The configuration value for 'transport.teleport.energy.loss' is invalid. Ignoring this setting.");
		}
		// Pins any non-positive multiplier to exactly 0 and logs it.
		if (PowerProviderTeleport.teleportEnergyLoss <= 0) {
			PowerProviderTeleport.teleportEnergyLoss = 0;
			Utils.coreLog.log(Level.INFO, "The configuration value for 'transport.teleport.energy.loss' is too low. Energy loss will be disabled.");
		}
		// A configured maximum transfer above 200 is capped at 200 without a log message.
		if (PowerProviderTeleport.teleportMaxEnergy > 200) {
			PowerProviderTeleport.teleportMaxEnergy = 200;
		}
	}

	@Mod.Init
	public void initialize(FMLInitializationEvent event) {

		// The blocks must exist before loadItems, which wraps them in ItemStacks.
		blockConduit = new BlockConduit(ConfigHandler.getBlockId("block.transport.conduit"));
		blockTeleport = new BlockTeleport(ConfigHandler.getBlockId("block.transport.teleport"));

		GameRegistry.registerBlock(blockConduit, ItemBlockConduit.class, "block.transport.conduit");
		GameRegistry.registerBlock(blockTeleport, ItemBlockTeleport.class, "block.transport.teleport");

		// Conduits
		GameRegistry.registerTileEntity(TileConduitEnergy.class, "thermalexpansion.transport.ConduitEnergy");
		GameRegistry.registerTileEntity(TileConduitLiquid.class, "thermalexpansion.transport.ConduitLiquid");
		// Teleports
		GameRegistry.registerTileEntity(TileTeleportEnergy.class, "thermalexpansion.transport.TeleportEnergy");
		GameRegistry.registerTileEntity(TileTeleportLiquid.class, "thermalexpansion.transport.TeleportLiquid");
		GameRegistry.registerTileEntity(TileTeleportItem.class, "thermalexpansion.transport.TeleportItem");

		loadItems();
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

		proxy.registerPacketInformation();
		proxy.registerRenderInformation();
	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent evt) {

		loadRecipes();

		// Skipped when the NEI module is loaded, whose post-init calls registerGuiInformation on
		// its own proxy; tick handlers below are registered in either case.
		if (!Loader.isModLoaded("ThermalExpansion|NEI")) {
			proxy.registerGuiInformation();
		}
		proxy.registerTickHandlers();

		ConfigHandler.removeModule();
	}

	void loadItems() {

		// Conduit stacks take the Conduits.ITEM_* constants as damage values, whereas teleport
		// stacks use enum ordinals.
		conduitEnergy = new ItemStack(blockConduit, 1, Conduits.ITEM_ENERGY);
		conduitLiquid = new ItemStack(blockConduit, 1, Conduits.ITEM_LIQUID);

		teleportEnergy = new ItemStack(blockTeleport, 1, Teleporters.Types.ENERGY.ordinal());
		teleportLiquid = new ItemStack(blockTeleport, 1, Teleporters.Types.LIQUID.ordinal());
		teleportItem = new ItemStack(blockTeleport, 1, Teleporters.Types.ITEM.ordinal());

		conduitEnergyEmpty = ThermalExpansion.itemComponent.addItem(96, 0, "energyConduit", 1);
		teleportFrameEmpty = ThermalExpansion.itemComponent.addItem(128, 0, "teleportFrame");
		teleportFrameFull = ThermalExpansion.itemComponent.addItem(129, 0, "teleportBase", 1);
	}

	void loadRecipes() {

		// Conduit Recipes
		if (BlockConduit.enable[Conduits.Types.ENERGY.ordinal()]) {
			// Copied so that raising the size to 4 leaves the shared conduitEnergyEmpty stack
			// alone, since the fill recipe below still uses it as input.
			ItemStack stack = conduitEnergyEmpty.copy();
			stack.stackSize = 4;
			GameRegistry.addRecipe(new ShapedOreRecipe(stack, "IGI", 'I', "ingotElectrum", 'G', ThermalExpansionFactory.blockGlass));

			// Fills an empty conduit into conduitEnergy with 50 units of
			// ThermalExpansion.itemLiquid at damage 0.
			TransposerManager.getInstance().addFillRecipe(80, conduitEnergyEmpty, conduitEnergy, new LiquidStack(ThermalExpansion.itemLiquid.itemID, 50, 0), false);
		}
		if (BlockConduit.enable[Conduits.Types.LIQUID.ordinal()]) {
			ItemStack stack = conduitLiquid.copy();
			stack.stackSize = 4;
			// The liquid conduit comes straight from the crafting grid, four per craft, with no
			// fill step.
			GameRegistry.addRecipe(new ShapedOreRecipe(stack, "IGI", 'I', "ingotCopper", 'G', ThermalExpansionFactory.blockGlass));
		}
		// Teleport Construction Recipe
		if (BlockTeleport.enable[Teleporters.Types.ENERGY.ordinal()] || BlockTeleport.enable[Teleporters.Types.LIQUID.ordinal()] || BlockTeleport.enable[Teleporters.Types.ITEM.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(teleportFrameEmpty, "IGI", "GXG", "IGI", 'I', "ingotTin", 'G', ThermalExpansionFactory.blockGlass, 'X', Item.diamond));

			// The frame fill uses 1000 units of the same liquid item, but at damage 64 instead of
			// the conduit fill's 0.
			TransposerManager.getInstance().addFillRecipe(1600, teleportFrameEmpty, teleportFrameFull, new LiquidStack(ThermalExpansion.itemLiquid.itemID, 1000, 64), false);
		}

		// Teleport Recipes
		if (BlockTeleport.enable[Teleporters.Types.ENERGY.ordinal()]) {
			// The three teleport recipes share one shape and the full frame; the energy one uses
			// an electrum power coil, and the liquid and item ones use a pneumatic servo.
			GameRegistry.addRecipe(new ShapedOreRecipe(teleportEnergy, " X ", "YCY", "IPI", 'C', teleportFrameFull, 'I', "ingotLead", 'P', ThermalExpansion.powerCoilElectrum, 'X', "ingotElectrum", 'Y', "ingotSilver"));
		}
		if (BlockTeleport.enable[Teleporters.Types.LIQUID.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(teleportLiquid, " X ", "YCY", "IPI", 'C', teleportFrameFull, 'I', "ingotTin", 'P', ThermalExpansion.pneumaticServo, 'X', "ingotCopper", 'Y', "ingotSilver"));
		}
		if (BlockTeleport.enable[Teleporters.Types.ITEM.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(teleportItem, " X ", "YCY", "IPI", 'C', teleportFrameFull, 'I', "ingotTin", 'P', ThermalExpansion.pneumaticServo, 'X', "ingotTin", 'Y', "ingotSilver"));
		}
	}

	public static String pathGuiTransport = "/thermalexpansion/gfx/gui/transport/";

	/* BLOCKS */
	public static Block blockConduit;
	public static Block blockTeleport;

	/* ITEMS */
	public static ItemStack conduitEnergy;
	public static ItemStack conduitLiquid;

	public static ItemStack teleportEnergy;
	public static ItemStack teleportLiquid;
	public static ItemStack teleportItem;

	public static ItemStack conduitEnergyEmpty;
	public static ItemStack teleportFrameEmpty;
	public static ItemStack teleportFrameFull;

}
