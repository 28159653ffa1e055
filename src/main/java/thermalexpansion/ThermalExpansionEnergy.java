/*
 * Registers the energy module's engine and energy cell blocks, a reader tool and two frame
 * components with FML across its three load phases. Pre-init reads block and item IDs and the
 * per-block enable flags from the shared configuration. Init builds the blocks from those IDs,
 * registers blocks, tile entities and the GUI handler, then creates the item stacks. Post-init
 * adds recipes only for enabled blocks. The static block and stack fields are written in init and
 * read by the recipes later, so the phases must run in that order.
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

import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.Engines;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.block.BlockEnergyCell;
import thermalexpansion.energy.block.BlockEngine;
import thermalexpansion.energy.block.ItemBlockEnergyCell;
import thermalexpansion.energy.block.ItemBlockEngine;
import thermalexpansion.energy.item.ItemMJReader;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;
import thermalexpansion.factory.crafting.TransposerManager;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The required-after dependency makes FML load this module after the Factory module and require
 * it; the recipes rely on it for ThermalExpansionFactory.blockGlass.
 */
@Mod(name = "Thermal Expansion: Energy", version = "2.2.0.0", modid = "ThermalExpansion|Energy", dependencies = "required-after:ThermalExpansion|Factory")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionEnergy {

	/**
	 * FML injects ProxyEnergyClient on the client and ProxyEnergy on a dedicated server, so the
	 * packet, render and GUI calls below run side-specific code.
	 */
	@SidedProxy(clientSide = "thermalexpansion.energy.ProxyEnergyClient", serverSide = "thermalexpansion.energy.ProxyEnergy")
	public static ProxyEnergy proxy;

	@Mod.Instance("ThermalExpansion|Energy")
	public static ThermalExpansionEnergy instance;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// Paired with removeModule at the end of modsLoaded; every ConfigHandler call this module
		// makes falls between the two.
		ConfigHandler.addModule();

		try {
			ConfigHandler.addBlockEntry("block.energy.engine");
			ConfigHandler.addBlockEntry("block.energy.storage");

			ConfigHandler.addItemEntry("item.energy.mjreader");

			String category = "block.feature";
			// The flags are indexed by enum ordinal, with true passed as the default, and
			// loadRecipes reads them to decide which recipes are added.
			BlockEngine.enable[Engines.Types.STEAM.ordinal()] = ConfigHandler.get(category, "energy.engine.steam", true);
			BlockEngine.enable[Engines.Types.MAGMATIC.ordinal()] = ConfigHandler.get(category, "energy.engine.magmatic", true);
			BlockEnergyCell.enable = ConfigHandler.get(category, "energy.storage.cell", true);

		} catch (Exception e) {
			// A failure skips the remaining entries and flags but is only logged, so loading
			// continues with whatever enable values were already set.
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}
	}

	@Mod.Init
	public void initialize(FMLInitializationEvent evt) {

		// The blocks must exist before loadItems, which wraps them in ItemStacks; their IDs come
		// from the entries added in preInit.
		blockEngine = new BlockEngine(ConfigHandler.getBlockId("block.energy.engine"));
		blockEnergyStorage = new BlockEnergyCell(ConfigHandler.getBlockId("block.energy.storage"));

		GameRegistry.registerBlock(blockEngine, ItemBlockEngine.class, "block.energy.engine");
		GameRegistry.registerBlock(blockEnergyStorage, ItemBlockEnergyCell.class, "block.energy.storage");

		itemMJReader = (ItemMJReader) (new ItemMJReader(ConfigHandler.getItemId("item.energy.mjreader")).setUnlocalizedName("tool").setCreativeTab(ThermalExpansion.tabTE));

		GameRegistry.registerTileEntity(TileEngineSteam.class, "thermalexpansion.energy.EngineSteam");
		GameRegistry.registerTileEntity(TileEngineMagmatic.class, "thermalexpansion.energy.EngineMagmatic");
		GameRegistry.registerTileEntity(TileEnergyCell.class, "thermalexpansion.energy.EnergyStorage");

		// Runs after the blocks are built, because engineSteam, engineMagmatic and energyStorage
		// are stacks of them.
		loadItems();
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

		proxy.registerPacketInformation();
		proxy.registerRenderInformation();
	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent evt) {

		loadRecipes();

		// Skipped when the NEI module is loaded, because that module's post-init calls
		// registerGuiInformation on its own proxy.
		if (!Loader.isModLoaded("ThermalExpansion|NEI")) {
			proxy.registerGuiInformation();
		}
		ConfigHandler.removeModule();
	}

	void loadItems() {

		energyFrameEmpty = ThermalExpansion.itemComponent.addItem(64, 0, "energyFrameEmpty");
		energyFrameFull = ThermalExpansion.itemComponent.addItem(65, 0, "energyFrameFull", 1);

		engineSteam = new ItemStack(blockEngine, 1, Engines.Types.STEAM.ordinal());
		engineMagmatic = new ItemStack(blockEngine, 1, Engines.Types.MAGMATIC.ordinal());
		energyStorage = new ItemStack(blockEnergyStorage, 1, 151);

		mjReader = itemMJReader.addItem(0, 225, "mjreader");
	}

	void loadRecipes() {

		// MJ Reader Recipe
		GameRegistry.addRecipe(new ShapedOreRecipe(mjReader, "C C", "LPL", " G ", 'C', "ingotCopper", 'L', "ingotLead", 'P', ThermalExpansion.powerCoilElectrum, 'G', "gearTin"));

		// Engine Recipes
		if (BlockEngine.enable[Engines.Types.STEAM.ordinal()]) {
			// Each engine recipe is added only when its flag from preInit is true, while the
			// reader recipe above has no flag.
			GameRegistry.addRecipe(new ShapedOreRecipe(engineSteam, "III", " C ", "GPG", 'C', ThermalExpansion.powerCoilSilver, 'G', "gearCopper", 'I', "ingotCopper", 'P', Block.pistonBase));
		}
		if (BlockEngine.enable[Engines.Types.MAGMATIC.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(engineMagmatic, "III", " C ", "GPG", 'C', ThermalExpansion.powerCoilSilver, 'G', "gearInvar", 'I', "ingotInvar", 'P', Block.pistonBase));
		}

		// Energy Cell Recipes
		if (BlockEnergyCell.enable) {
			// The empty frame recipe and the fill below exist only while cells are enabled, since
			// the cell recipe is their only consumer here.
			GameRegistry.addRecipe(new ShapedOreRecipe(energyFrameEmpty, "IGI", "GXG", "IGI", 'I', "ingotElectrum", 'G', ThermalExpansionFactory.blockGlass, 'X', Item.diamond));
			GameRegistry.addRecipe(new ShapedOreRecipe(energyStorage, " X ", "YCY", "IPI", 'C', energyFrameFull, 'I', "ingotLead", 'P', ThermalExpansion.powerCoilElectrum, 'X', "ingotElectrum", 'Y', "ingotElectrum"));

			// Turns energyFrameEmpty into energyFrameFull with 1000 units of
			// ThermalExpansion.itemLiquid; no other recipe here yields the full frame that the
			// cell recipe needs.
			TransposerManager.getInstance().addFillRecipe(1600, energyFrameEmpty, energyFrameFull, new LiquidStack(ThermalExpansion.itemLiquid, 1000), false);
		}
	}

	public static String pathGuiEnergy = "/thermalexpansion/gfx/gui/energy/";

	/* BLOCKS */
	public static Block blockEngine;
	public static Block blockEnergyStorage;

	/* ITEMS */
	public static ItemMJReader itemMJReader;

	public static ItemStack engineSteam;
	public static ItemStack engineMagmatic;
	public static ItemStack energyStorage;

	public static ItemStack mjReader;

	public static ItemStack energyFrameEmpty;
	public static ItemStack energyFrameFull;

}
