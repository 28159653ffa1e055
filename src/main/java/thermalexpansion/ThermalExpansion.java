/*
 * Starts the mod through the FML loading phases and server start, building its ore block, material
 * items, world generation clusters and recipes. preInit opens the configuration file, moves old
 * keys to new names, and copies the graphics, tab and tweak options into PropsCore and
 * BlockOre.enable. initialize then creates the block and items from configured ids, fills the
 * public ItemStack fields through loadItems, and hands ore clusters to WorldHandler through
 * loadWorldGeneration. modsLoaded adds crafting recipes and turtle upgrades once the other mods
 * have registered their content. The static fields are the shared state: each phase reads what an
 * earlier one wrote, so the call order inside every phase matters.
 */
package thermalexpansion;

import buildcraft.api.gates.ActionManager;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.turtle.api.TurtleAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import railcraft.common.api.core.items.ItemRegistry;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.PropsCore.Ores;
import thermalexpansion.core.PropsCore.VanillaGen;
import thermalexpansion.core.ProxyCore;
import thermalexpansion.core.block.BlockOre;
import thermalexpansion.core.block.ItemBlockOre;
import thermalexpansion.core.command.CommandTE;
import thermalexpansion.core.gui.CreativeTabTE;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.item.ItemPainter;
import thermalexpansion.core.item.ItemTE;
import thermalexpansion.core.item.ItemWrench;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.core.triggers.TriggersTE;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Localization;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.core.world.WorldHandler;
import thermalexpansion.core.world.WorldHandler.ResourceCluster;
import thermalexpansion.core.world.WorldHandler.ResourceEntry;
import thermalexpansion.plugins.cc.TurtleBucket;
import thermalexpansion.plugins.cc.TurtleWrench;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.util.WeightedRandomChestContent;

/**
 * FML loads this mod after Forge, which is the only hard requirement, and orders it after or
 * before the other listed mod ids when they are present. Clients must have the mod, servers need
 * not, and packets on the "TE" channel are handed to PacketHandler.
 */
@Mod(name = "Thermal Expansion", version = "2.2.0.0", useMetadata = false, modid = "ThermalExpansion", dependencies = "required-after:Forge;after:BuildCraft|Core;after:CCTurtle;before:IC2;before:OmniTools")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = {"TE"}, packetHandler = PacketHandler.class)
public class ThermalExpansion {

    // region INSTANCES
    @SidedProxy(clientSide = "thermalexpansion.core.ProxyCoreClient", serverSide = "thermalexpansion.core.ProxyCore")
    public static ProxyCore proxy;

    // FML injects the mod object here. initialize passes it to registerGuiHandler so that GUI
    // requests for this mod reach GuiHandler.instance.
    @Mod.Instance("ThermalExpansion")
    public static ThermalExpansion instance;
    // endregion

    @Mod.ServerStarting
    public void serverStarting(FMLServerStartingEvent event) {

        // FMLServerStartingEvent fires each time a server starts, so the commands are registered
        // again for every server that is launched.
        CommandTE.initCommands(event);
    }

    // Reads the configuration and stores the results in static state before initialize builds any
    // content. Only the options read here can affect the texture paths and the ore enable flags.
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {

        // Paired with ConfigHandler.removeModule at the very end of modsLoaded. Every
        // ConfigHandler call in this class falls between the two calls.
        ConfigHandler.addModule();
        VersionUtils.checkForNewVersion();
        // These locals start at the same defaults the config reads use. If loading throws partway
        // through, these values are what get copied into PropsCore below.
        boolean optionColorBlind = false;
        boolean optionDrawBorders = true;
        boolean optionInfoTabs = true;
        boolean optionTutorialTabs = true;
        boolean optionUpdateNotice = true;

        // Starts at the current PropsCore value. If the read at the end of the try block never
        // runs, the range check below tests that existing value instead.
        int tweakLavaMJ = PropsCore.lavaMJ;

        // ############# RETRO FITS ##############
        try {
            // Every renameEntry, add*Entry and get call below depends on this configuration being
            // set, so it has to stay first. The file is cofh/thermalexpansion.cfg under FML's
            // configuration directory.
            ConfigHandler.setConfiguration(new Configuration(new File(event.getModConfigurationDirectory(), "cofh/thermalexpansion.cfg")));

            // The renames run before any get in this block, so each key is read under its new
            // category and name. The ore flags read just below use the "world.feature" targets of
            // these four renames.
            ConfigHandler.renameEntry("world.gen", "ore.copper", "world.feature", "ore.copper", true);
            ConfigHandler.renameEntry("world.gen", "ore.tin", "world.feature", "ore.tin", true);
            ConfigHandler.renameEntry("world.gen", "ore.silver", "world.feature", "ore.silver", true);
            ConfigHandler.renameEntry("world.gen", "ore.lead", "world.feature", "ore.lead", true);

            // The target category and key are the same ones used by addItemEntry and getItemId for
            // the liquid item below.
            ConfigHandler.renameEntry("item", "liquid.energy.redstone", "item", "item.core.liquid", true);

            ConfigHandler.renameEntry("general", "tutorial.tabs", "general", "tabs.tutorial", true);

            ConfigHandler.renameEntry("world.feature", "ore.vanilla.augment", "world.feature", "vanilla.augment", true);

            // The old ore.* tweak keys are renamed to the vanilla.augment.* keys that
            // loadWorldGeneration reads for iron, gold and diamond. Coal, redstone and lapis have
            // no older key to rename.
            ConfigHandler.renameEntry("world.tweak", "ore.iron.clusterSize", "world.tweak", "vanilla.augment.iron.clusterSize", true);
            ConfigHandler.renameEntry("world.tweak", "ore.iron.numClusters", "world.tweak", "vanilla.augment.iron.numClusters", true);
            ConfigHandler.renameEntry("world.tweak", "ore.gold.clusterSize", "world.tweak", "vanilla.augment.gold.clusterSize", true);
            ConfigHandler.renameEntry("world.tweak", "ore.gold.numClusters", "world.tweak", "vanilla.augment.gold.numClusters", true);
            ConfigHandler.renameEntry("world.tweak", "ore.diamond.clusterSize", "world.tweak", "vanilla.augment.diamond.clusterSize", true);
            ConfigHandler.renameEntry("world.tweak", "ore.diamond.numClusters", "world.tweak", "vanilla.augment.diamond.numClusters", true);

            ConfigHandler.renameEntry("tweak", "factory.crafting.pulverizer.alternate", "tweak", "factory.crafting.pulverizer.addDiamonds", true);
            ConfigHandler.renameEntry("tweak", "factory.crafting.smelter.alternate", "tweak", "factory.crafting.smelter.addDiamonds", true);

            // Entries declared here are read back with getBlockId and getItemId in initialize,
            // after ConfigHandler.init has run. The names must match those calls exactly.
            ConfigHandler.addBlockEntry("block.core.ore");

            ConfigHandler.addItemEntry("item.core.wrench");
            ConfigHandler.addItemEntry("item.core.painter");

            // These three item entries take an extra integer argument. The wrench and painter
            // entries above are added without one.
            ConfigHandler.addItemEntry("item.core.component", 1);
            ConfigHandler.addItemEntry("item.core.material", 1);
            ConfigHandler.addItemEntry("item.core.liquid", 2);

            // ########### BLOCKS ###########

            // Ore
            String category = "world.feature";
            // Each flag is stored at its Ores ordinal. loadWorldGeneration checks these flags to
            // decide which clusters reach WorldHandler and whether silver and lead share a vein.
            // Nickel is read under the key "ore.ferrous".
            BlockOre.enable[Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper", true);
            BlockOre.enable[Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin", true);
            BlockOre.enable[Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver", true);
            BlockOre.enable[Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead", true);
            BlockOre.enable[Ores.NICKEL.ordinal()] = ConfigHandler.get(category, "ore.ferrous", true);

            // ########### GENERAL ###########
            category = "general";
            // Graphics
            optionColorBlind = ConfigHandler.get(category, "graphics.colorblind", false);
            optionDrawBorders = ConfigHandler.get(category, "graphics.slotborders", true);

            // Tab Information
            optionInfoTabs = ConfigHandler.get(category, "tabs.info", true);
            // The value from the tutorial key renamed above is stored in optionTutorialTabs and
            // copied to PropsCore.enableTutorialTabs below.
            optionTutorialTabs = ConfigHandler.get(category, "tabs.tutorial", true);

            // Version Notice
            optionUpdateNotice = ConfigHandler.get(category, "update.notifications", true);

            // ########### Tweaks ###########
            category = "tweak";
            // Read here but applied only after the range check below. The current PropsCore value
            // serves as the default.
            tweakLavaMJ = ConfigHandler.get(category, "core.lava.mj", PropsCore.lavaMJ);

        } catch (Exception e) {

            // Any failure above is logged and startup continues. Options not read yet keep their
            // defaults, and ore flags set before the failure stay set.
            Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
        }

        // Runs outside the try block, so language entries still load when the configuration fails.
        Localization.addLocalization("/thermalexpansion/lang/", "en_US");

        // colorblind changes.
        if (optionColorBlind) {
            // The colorblind option swaps both texture paths before initialize runs. That matters
            // because initialize passes PropsCore.textureBlocks to the component item when it
            // builds it.
            PropsCore.textureBlocks = "/thermalexpansion/gfx/block_textures_cb.png";
            PropsCore.textureGuiCommon = "/thermalexpansion/gfx/gui/common_cb.png";
        }
        // These four flags are copied whether or not the configuration loaded, so after a load
        // error they take the defaults set at the top of the method.
        PropsCore.enableGuiBorders = optionDrawBorders;
        PropsCore.enableInfoTabs = optionInfoTabs;
        PropsCore.enableTutorialTabs = optionTutorialTabs;
        PropsCore.enableUpdateNotice = optionUpdateNotice;

        // Accepts 1000 through 35999. For example, 36000 or 999 goes to the else branch, which
        // logs a message and leaves PropsCore.lavaMJ unchanged.
        if (tweakLavaMJ >= 1000 && tweakLavaMJ < 36000) {
            PropsCore.lavaMJ = tweakLavaMJ;
        } else {
            Utils.coreLog.log(Level.INFO, "'core.lava.mj'config value is out of acceptable range. Using default.");
        }
    }

    // Builds the block and items from the ids declared in preInit, then fills the content fields,
    // world generation, GUI handling and client information. Each step depends on the one before
    // it.
    @Mod.Init
    public void initialize(FMLInitializationEvent event) {

        // Must come before any getBlockId or getItemId call below, because those look up the
        // entries declared in preInit.
        ConfigHandler.init();

        // Ore
        blockOre = new BlockOre(ConfigHandler.getBlockId("block.core.ore"));
        // Registers the block together with ItemBlockOre under "block.core.ore". Metadata 0 to 4
        // of this block become the five ore stacks in loadItems.
        GameRegistry.registerBlock(blockOre, ItemBlockOre.class, "block.core.ore");

        // Items
        itemWrench = (ItemWrench) new ItemWrench(ConfigHandler.getItemId("item.core.wrench")).setUnlocalizedName("tool").setCreativeTab(tabTE);
        // This call receives PropsCore.textureBlocks as it stands now, which preInit may already
        // have switched to the colorblind file.
        itemComponent = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.component"), PropsCore.textureBlocks)
                .setUnlocalizedName("component").setCreativeTab(tabTE);
        itemMaterial = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.material")).setUnlocalizedName("material").setCreativeTab(tabTE);
        itemLiquid = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.liquid"), "/thermalexpansion/gfx/liquid_textures.png")
                .setUnlocalizedName("liquid").setCreativeTab(tabTE);
        itemLiquid.hide();

        // Needs blockOre and the item objects created above. It fills the ore stacks that
        // loadWorldGeneration puts into clusters, so it has to run before that method.
        loadItems();

        // World Generation
        loadWorldGeneration();
        // The generator is registered after loadWorldGeneration has given WorldHandler its
        // clusters.
        GameRegistry.registerWorldGenerator(WorldHandler.instance);

        // GUI Handler
        NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

        // Proxy methods
        proxy.registerGuiInformation();
        // Through the sided proxy, these calls reach ProxyCoreClient on the client and ProxyCore
        // on the server.
        proxy.registerRenderInformation();
    }

    // Runs after every mod's init phase. Recipes that look up ore dictionary names, and the
    // lookups for bronze and brass ingots, can then see entries that other mods have registered.
    @Mod.PostInit
    public void modsLoaded(FMLPostInitializationEvent event) {

        // Must follow loadItems from initialize, because every recipe here reads the ItemStack
        // fields filled there.
        loadRecipes();
        loadModuleCC();

        // Only when the Railcraft mod is loaded: its steam item is looked up and passed to
        // LiquidRegistry. Any exception from the lookup or the registration is caught and ignored,
        // so startup goes on without it.
        if (Loader.isModLoaded("Railcraft")) {
            try {
                ItemStack steam = ItemRegistry.getItem("liquid.steam", 1);
                if (steam != null) {
                    // The LiquidStack is built from the steam item's id and damage value, with an
                    // amount of 800.
                    LiquidRegistry.registerLiquid(new LiquidStack(steam.itemID, 800, steam.getItemDamage()), 0, 160, true);
                }
            } catch (Exception e) {

            }
        }
        // Makes the triggers from TriggersTE.instance available through BuildCraft's
        // ActionManager.
        ActionManager.registerTriggerProvider(TriggersTE.instance);
        proxy.registerTickHandlers();

        // Last call of the load sequence, closing the module opened by addModule in preInit.
        ConfigHandler.removeModule();
    }

    // region LOADING
    void loadItems() {

        // Damage values 0 to 4 here are the same metadata values that the ore smelting recipes at
        // the end of this method use, in the same order from copper to nickel.
        oreCopper = new ItemStack(blockOre, 1, 0);
        oreTin = new ItemStack(blockOre, 1, 1);
        oreSilver = new ItemStack(blockOre, 1, 2);
        oreLead = new ItemStack(blockOre, 1, 3);
        oreNickel = new ItemStack(blockOre, 1, 4);

        // Each addItem call returns the stack stored in the field. The name string passed in is
        // also the ore dictionary name for the metals, gears and obsidian dust registered below.
        dustIron = itemMaterial.addItem(0, 0, "dustIron");
        dustGold = itemMaterial.addItem(1, 1, "dustGold");
        dustObsidian = itemMaterial.addItem(3, 17, "dustObsidian");
        dustCopper = itemMaterial.addItem(32, 2, "dustCopper");
        dustTin = itemMaterial.addItem(33, 3, "dustTin");
        dustSilver = itemMaterial.addItem(34, 4, "dustSilver");
        dustLead = itemMaterial.addItem(35, 5, "dustLead");
        dustNickel = itemMaterial.addItem(40, 6, "dustNickel");
        dustPlatinum = itemMaterial.addItem(41, 7, "dustPlatinum");
        dustElectrum = itemMaterial.addItem(38, 8, "dustElectrum");
        dustInvar = itemMaterial.addItem(39, 9, "dustInvar");
        dustBronze = itemMaterial.addItem(36, 10, "dustBronze");
        dustBrass = itemMaterial.addItem(37, 11, "dustBrass");

        ingotCopper = itemMaterial.addItem(64, 18, "ingotCopper");
        ingotTin = itemMaterial.addItem(65, 19, "ingotTin");
        ingotSilver = itemMaterial.addItem(66, 20, "ingotSilver");
        ingotLead = itemMaterial.addItem(67, 21, "ingotLead");
        ingotNickel = itemMaterial.addItem(68, 22, "ingotNickel");
        ingotPlatinum = itemMaterial.addItem(69, 23, "ingotPlatinum");
        ingotElectrum = itemMaterial.addItem(70, 24, "ingotElectrum");
        ingotInvar = itemMaterial.addItem(71, 25, "ingotInvar");

        crystalSulfur = itemMaterial.addItem(96, 32, "crystalSulfur");
        crystalNiter = itemMaterial.addItem(97, 33, "crystalNiter");

        woodchips = itemMaterial.addItem(128, 48, "woodchips");
        sawdust = itemMaterial.addItem(129, 49, "sawdust");
        sawdustCompressed = itemMaterial.addItem(130, 50, "sawdustCompressed");

        slag = itemMaterial.addItem(131, 51, "slag");
        slagRich = itemMaterial.addItem(132, 52, "slagRich");

        pneumaticServo = itemMaterial.addItem(160, 64, "pneumaticServo");
        powerCoilGold = itemMaterial.addItem(161, 65, "powerCoilGold");
        powerCoilSilver = itemMaterial.addItem(162, 66, "powerCoilSilver");
        powerCoilElectrum = itemMaterial.addItem(163, 67, "powerCoilElectrum");

        gearCopper = itemMaterial.addItem(164, 68, "gearCopper");
        gearTin = itemMaterial.addItem(165, 69, "gearTin");
        gearInvar = itemMaterial.addItem(166, 70, "gearInvar");

        // The wrench stack comes from the separate itemWrench item, not from itemMaterial.
        wrench = itemWrench.addItem(0, 224, "wrench");

        // Adds sixteen entries, all named liquidRedstone, with equal first and second arguments
        // from 0 to 15. Only the i == 0 stack is kept in the field, and it passes false where the
        // other fifteen pass true.
        for (int i = 0; i < 16; i++) {
            if (i == 0) {
                liquidRedstone = itemLiquid.addItem(i, 0 + i, "liquidRedstone", false);
            } else {
                itemLiquid.addItem(i, 0 + i, "liquidRedstone", true);
            }
        }
        // This loop runs once, with i = 64, so liquidEnder is added with a first argument of 64, a
        // second argument of 128, and false.
        for (int i = 64; i < 65; i++) {
            if (i == 64) {
                liquidEnder = itemLiquid.addItem(i, 64 + i, "liquidEnder", false);
            } else {
                itemLiquid.addItem(i, 64 + i, "liquidEnder", true);
            }
        }
        // region OREDICTIONARY
        OreDictionary.registerOre("dustObsidian", dustObsidian);

        // Registering under these names lets the ore recipes in loadRecipes accept these stacks,
        // for example the "ingotSilver" in the wrench recipe. Stacks from other mods registered
        // under the same names are accepted as well.
        OreDictionary.registerOre("oreCopper", oreCopper);
        OreDictionary.registerOre("oreTin", oreTin);
        OreDictionary.registerOre("oreSilver", oreSilver);
        OreDictionary.registerOre("oreLead", oreLead);
        OreDictionary.registerOre("oreNickel", oreNickel);

        OreDictionary.registerOre("dustIron", dustIron);
        OreDictionary.registerOre("dustGold", dustGold);

        OreDictionary.registerOre("dustCopper", dustCopper);
        OreDictionary.registerOre("dustTin", dustTin);
        OreDictionary.registerOre("dustSilver", dustSilver);
        OreDictionary.registerOre("dustLead", dustLead);
        OreDictionary.registerOre("dustNickel", dustNickel);
        OreDictionary.registerOre("dustPlatinum", dustPlatinum);
        OreDictionary.registerOre("dustElectrum", dustElectrum);
        OreDictionary.registerOre("dustInvar", dustInvar);
        OreDictionary.registerOre("dustBronze", dustBronze);
        OreDictionary.registerOre("dustBrass", dustBrass);

        OreDictionary.registerOre("ingotCopper", ingotCopper);
        OreDictionary.registerOre("ingotTin", ingotTin);
        OreDictionary.registerOre("ingotSilver", ingotSilver);
        OreDictionary.registerOre("ingotLead", ingotLead);
        OreDictionary.registerOre("ingotNickel", ingotNickel);
        OreDictionary.registerOre("ingotPlatinum", ingotPlatinum);
        OreDictionary.registerOre("ingotElectrum", ingotElectrum);
        OreDictionary.registerOre("ingotInvar", ingotInvar);

        OreDictionary.registerOre("gearCopper", gearCopper);
        OreDictionary.registerOre("gearTin", gearTin);
        OreDictionary.registerOre("gearInvar", gearInvar);
        // endregion

        // region SMELTING
        FurnaceRecipes.getSmelting().addSmelting(blockOre.blockID, 0, ingotCopper, 0.6F);
        // Together with the copper line above, the ore block smelts by metadata: 0 copper, 1 tin,
        // 2 silver, 3 lead, 4 nickel. The experience given rises from 0.6 to 1.0 across them.
        FurnaceRecipes.getSmelting().addSmelting(blockOre.blockID, 1, ingotTin, 0.7F);
        FurnaceRecipes.getSmelting().addSmelting(blockOre.blockID, 2, ingotSilver, 0.9F);
        FurnaceRecipes.getSmelting().addSmelting(blockOre.blockID, 3, ingotLead, 0.8F);
        FurnaceRecipes.getSmelting().addSmelting(blockOre.blockID, 4, ingotNickel, 1.0F);

        // Dusts smelt into the matching ingot with no experience, using each dust stack's own item
        // id and damage.
        FurnaceRecipes.getSmelting().addSmelting(dustCopper.itemID, dustCopper.getItemDamage(), ingotCopper, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustTin.itemID, dustTin.getItemDamage(), ingotTin, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustSilver.itemID, dustSilver.getItemDamage(), ingotSilver, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustLead.itemID, dustLead.getItemDamage(), ingotLead, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustNickel.itemID, dustNickel.getItemDamage(), ingotNickel, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustPlatinum.itemID, dustPlatinum.getItemDamage(), ingotPlatinum, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustElectrum.itemID, dustElectrum.getItemDamage(), ingotElectrum, 0.0F);
        FurnaceRecipes.getSmelting().addSmelting(dustInvar.itemID, dustInvar.getItemDamage(), ingotInvar, 0.0F);
        // endregion


        WeightedRandomChestContent lootIngotPlatinum = new WeightedRandomChestContent(ingotPlatinum.copy(), 1, 3, 5);
		// A single loot entry, a platinum ingot copy with 1 to 3 items per stack and weight 5, is
		// shared by all three chest types.
		ChestGenHooks.addItem(ChestGenHooks.DUNGEON_CHEST, lootIngotPlatinum);
		ChestGenHooks.addItem(ChestGenHooks.PYRAMID_DESERT_CHEST, lootIngotPlatinum);
		ChestGenHooks.addItem(ChestGenHooks.PYRAMID_JUNGLE_CHEST, lootIngotPlatinum);
    }

    // Reads placement settings from the configuration and registers one ResourceCluster per
    // enabled ore with WorldHandler. When augmentation is enabled, it also adds clusters for
    // vanilla ores.
    void loadWorldGeneration() {

        // Both arrays start at zero and are filled only when augmentation is on. Any entry left at
        // zero makes the check further down skip that vanilla ore.
        int vanillaNumClusters[] = new int[VanillaGen.values().length];
        int vanillaClusterSize[] = new int[VanillaGen.values().length];

        try {
            String category = "world.feature";
            // Stored in WorldHandler and checked again further down, so the vanilla reads and the
            // vanilla cluster building follow the same switch.
            WorldHandler.augmentVanillaGen = ConfigHandler.get(category, "vanilla.augment", false);

            category = "world.tweak";

            // Ore
            PropsCore.oreLowerBound[Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.minY", PropsCore.oreLowerBound[Ores.COPPER.ordinal()]);
            // Each read uses the current PropsCore entry as its default and writes the result back
            // into it. The clusters below are built from these arrays.
            PropsCore.oreUpperBound[Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.maxY", PropsCore.oreUpperBound[Ores.COPPER.ordinal()]);
            PropsCore.oreNumCluster[Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.numClusters", PropsCore.oreNumCluster[Ores.COPPER.ordinal()]);
            PropsCore.oreClusterSize[Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.clusterSize", PropsCore.oreClusterSize[Ores.COPPER.ordinal()]);

            PropsCore.oreLowerBound[Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.minY", PropsCore.oreLowerBound[Ores.TIN.ordinal()]);
            PropsCore.oreUpperBound[Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.maxY", PropsCore.oreUpperBound[Ores.TIN.ordinal()]);
            PropsCore.oreNumCluster[Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.numClusters", PropsCore.oreNumCluster[Ores.TIN.ordinal()]);
            PropsCore.oreClusterSize[Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.clusterSize", PropsCore.oreClusterSize[Ores.TIN.ordinal()]);

            PropsCore.oreLowerBound[Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.minY", PropsCore.oreLowerBound[Ores.SILVER.ordinal()]);
            PropsCore.oreUpperBound[Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.maxY", PropsCore.oreUpperBound[Ores.SILVER.ordinal()]);
            PropsCore.oreNumCluster[Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.numClusters", PropsCore.oreNumCluster[Ores.SILVER.ordinal()]);
            PropsCore.oreClusterSize[Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.clusterSize", PropsCore.oreClusterSize[Ores.SILVER.ordinal()]);

            PropsCore.oreLowerBound[Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.minY", PropsCore.oreLowerBound[Ores.LEAD.ordinal()]);
            PropsCore.oreUpperBound[Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.maxY", PropsCore.oreUpperBound[Ores.LEAD.ordinal()]);
            PropsCore.oreNumCluster[Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.numClusters", PropsCore.oreNumCluster[Ores.LEAD.ordinal()]);
            PropsCore.oreClusterSize[Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.clusterSize", PropsCore.oreClusterSize[Ores.LEAD.ordinal()]);

            // Nickel's world generation keys use the name "ore.ferrous", the same name as its
            // enable flag in preInit.
            PropsCore.oreLowerBound[Ores.NICKEL.ordinal()] = ConfigHandler.get(category, "ore.ferrous.minY", PropsCore.oreLowerBound[Ores.NICKEL.ordinal()]);
            PropsCore.oreUpperBound[Ores.NICKEL.ordinal()] = ConfigHandler.get(category, "ore.ferrous.maxY", PropsCore.oreUpperBound[Ores.NICKEL.ordinal()]);
            PropsCore.oreNumCluster[Ores.NICKEL.ordinal()] = ConfigHandler.get(category, "ore.ferrous.numClusters", PropsCore.oreNumCluster[Ores.NICKEL.ordinal()]);
            PropsCore.oreClusterSize[Ores.NICKEL.ordinal()] = ConfigHandler.get(category, "ore.ferrous.clusterSize", PropsCore.oreClusterSize[Ores.NICKEL.ordinal()]);

            // Vanilla
            if (WorldHandler.augmentVanillaGen) {
                // Defaults of 0 mean a missing key adds no extra clusters for that vanilla ore.
                vanillaNumClusters[VanillaGen.COAL.ordinal()] = ConfigHandler.get(category, "vanilla.augment.coal.numClusters", 0);
                vanillaClusterSize[VanillaGen.COAL.ordinal()] = ConfigHandler.get(category, "vanilla.augment.coal.clusterSize", 0);

                vanillaNumClusters[VanillaGen.IRON.ordinal()] = ConfigHandler.get(category, "vanilla.augment.iron.numClusters", 0);
                vanillaClusterSize[VanillaGen.IRON.ordinal()] = ConfigHandler.get(category, "vanilla.augment.iron.clusterSize", 0);

                vanillaNumClusters[VanillaGen.GOLD.ordinal()] = ConfigHandler.get(category, "vanilla.augment.gold.numClusters", 0);
                vanillaClusterSize[VanillaGen.GOLD.ordinal()] = ConfigHandler.get(category, "vanilla.augment.gold.clusterSize", 0);

                vanillaNumClusters[VanillaGen.REDSTONE.ordinal()] = ConfigHandler.get(category, "vanilla.augment.redstone.numClusters", 0);
                vanillaClusterSize[VanillaGen.REDSTONE.ordinal()] = ConfigHandler.get(category, "vanilla.augment.redstone.clusterSize", 0);

                vanillaNumClusters[VanillaGen.DIAMOND.ordinal()] = ConfigHandler.get(category, "vanilla.augment.diamond.numClusters", 0);
                vanillaClusterSize[VanillaGen.DIAMOND.ordinal()] = ConfigHandler.get(category, "vanilla.augment.diamond.clusterSize", 0);

                vanillaNumClusters[VanillaGen.LAPIS.ordinal()] = ConfigHandler.get(category, "vanilla.augment.lapis.numClusters", 0);
                vanillaClusterSize[VanillaGen.LAPIS.ordinal()] = ConfigHandler.get(category, "vanilla.augment.lapis.clusterSize", 0);
            }
        } catch (Exception e) {
            // On failure, every PropsCore entry keeps whatever was last assigned to it. Vanilla
            // values not read yet stay at zero, so those ores get no extra cluster.
            Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
        }
        // All five ore clusters are built here whether or not their ore is enabled. Only the
        // enabled ones are handed to WorldHandler further down.
        List<ResourceEntry> copperList = new ArrayList<ResourceEntry>();
        copperList.add(new ResourceEntry(oreCopper, 1));
        ResourceCluster copperCluster = new ResourceCluster(copperList, PropsCore.oreLowerBound[Ores.COPPER.ordinal()], PropsCore.oreUpperBound[Ores.COPPER.ordinal()],
                PropsCore.oreNumCluster[Ores.COPPER.ordinal()], PropsCore.oreClusterSize[Ores.COPPER.ordinal()]);

        List<ResourceEntry> tinList = new ArrayList<ResourceEntry>();
        tinList.add(new ResourceEntry(oreTin, 1));
        ResourceCluster tinCluster = new ResourceCluster(tinList, PropsCore.oreLowerBound[Ores.TIN.ordinal()], PropsCore.oreUpperBound[Ores.TIN.ordinal()],
                PropsCore.oreNumCluster[Ores.TIN.ordinal()], PropsCore.oreClusterSize[Ores.TIN.ordinal()]);

        List<ResourceEntry> silverList = new ArrayList<ResourceEntry>();
        // The silver cluster holds silver with 90 and, when lead is enabled, lead with 10. With
        // lead disabled, the list holds only the silver entry.
        silverList.add(new ResourceEntry(oreSilver, 90));
        if (BlockOre.enable[Ores.LEAD.ordinal()]) {
            silverList.add(new ResourceEntry(oreLead, 10));
        }
        ResourceCluster silverCluster = new ResourceCluster(silverList, PropsCore.oreLowerBound[Ores.SILVER.ordinal()], PropsCore.oreUpperBound[Ores.SILVER.ordinal()],
                PropsCore.oreNumCluster[Ores.SILVER.ordinal()], PropsCore.oreClusterSize[Ores.SILVER.ordinal()]);

        List<ResourceEntry> leadList = new ArrayList<ResourceEntry>();
        // The mirror image of the silver cluster: lead with 80, plus silver with 20 only when
        // silver is enabled.
        leadList.add(new ResourceEntry(oreLead, 80));

        if (BlockOre.enable[Ores.SILVER.ordinal()]) {
            leadList.add(new ResourceEntry(oreSilver, 20));
        }
        ResourceCluster leadCluster = new ResourceCluster(leadList, PropsCore.oreLowerBound[Ores.LEAD.ordinal()], PropsCore.oreUpperBound[Ores.LEAD.ordinal()],
                PropsCore.oreNumCluster[Ores.LEAD.ordinal()], PropsCore.oreClusterSize[Ores.LEAD.ordinal()]);

        List<ResourceEntry> nickelList = new ArrayList<ResourceEntry>();
        nickelList.add(new ResourceEntry(oreNickel, 1));
        ResourceCluster nickelCluster = new ResourceCluster(nickelList, PropsCore.oreLowerBound[Ores.NICKEL.ordinal()], PropsCore.oreUpperBound[Ores.NICKEL.ordinal()],
                PropsCore.oreNumCluster[Ores.NICKEL.ordinal()], PropsCore.oreClusterSize[Ores.NICKEL.ordinal()]);

        // Each cluster is added only when its own ore is enabled. A disabled ore can still appear
        // inside the other cluster's list only if its own flag is true, so no disabled ore is
        // listed anywhere.
        if (BlockOre.enable[Ores.COPPER.ordinal()]) {
            WorldHandler.addResourceCluster(copperCluster);
        }
        if (BlockOre.enable[Ores.TIN.ordinal()]) {
            WorldHandler.addResourceCluster(tinCluster);
        }
        if (BlockOre.enable[Ores.SILVER.ordinal()]) {
            WorldHandler.addResourceCluster(silverCluster);
        }
        if (BlockOre.enable[Ores.LEAD.ordinal()]) {
            WorldHandler.addResourceCluster(leadCluster);
        }
        if (BlockOre.enable[Ores.NICKEL.ordinal()]) {
            WorldHandler.addResourceCluster(nickelCluster);
        }
        // Every vanilla cluster is added in the overworld only, with fixed height ranges starting
        // at 0: 128 for coal, 64 for iron, 32 for gold, 24 for redstone and lapis, and 16 for
        // diamond.
        if (WorldHandler.augmentVanillaGen) {

            ResourceCluster resCluster;

            // Both the count and the size must be above zero. For example, 4 clusters with size 0
            // adds nothing for coal.
            if (vanillaNumClusters[VanillaGen.COAL.ordinal()] > 0 && vanillaClusterSize[VanillaGen.COAL.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.coalOre), 1));
                resCluster = new ResourceCluster(resList, 0, 128, vanillaNumClusters[VanillaGen.COAL.ordinal()], vanillaClusterSize[VanillaGen.COAL.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
            if (vanillaNumClusters[VanillaGen.IRON.ordinal()] > 0 && vanillaClusterSize[VanillaGen.IRON.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.ironOre), 1));
                resCluster = new ResourceCluster(resList, 0, 64, vanillaNumClusters[VanillaGen.IRON.ordinal()], vanillaClusterSize[VanillaGen.IRON.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
            if (vanillaNumClusters[VanillaGen.GOLD.ordinal()] > 0 && vanillaClusterSize[VanillaGen.GOLD.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.goldOre), 1));
                resCluster = new ResourceCluster(resList, 0, 32, vanillaNumClusters[VanillaGen.GOLD.ordinal()], vanillaClusterSize[VanillaGen.GOLD.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
            if (vanillaNumClusters[VanillaGen.REDSTONE.ordinal()] > 0 && vanillaClusterSize[VanillaGen.REDSTONE.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.redstoneOre), 1));
                resCluster = new ResourceCluster(resList, 0, 24, vanillaNumClusters[VanillaGen.REDSTONE.ordinal()], vanillaClusterSize[VanillaGen.REDSTONE.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
            if (vanillaNumClusters[VanillaGen.DIAMOND.ordinal()] > 0 && vanillaClusterSize[VanillaGen.DIAMOND.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.diamondOre), 1));
                resCluster = new ResourceCluster(resList, 0, 16, vanillaNumClusters[VanillaGen.DIAMOND.ordinal()], vanillaClusterSize[VanillaGen.DIAMOND.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
            if (vanillaNumClusters[VanillaGen.LAPIS.ordinal()] > 0 && vanillaClusterSize[VanillaGen.LAPIS.ordinal()] > 0) {

                List<ResourceEntry> resList = new ArrayList<ResourceEntry>();
                resList.add(new ResourceEntry(new ItemStack(Block.lapisOre), 1));
                resCluster = new ResourceCluster(resList, 0, 24, vanillaNumClusters[VanillaGen.LAPIS.ordinal()], vanillaClusterSize[VanillaGen.LAPIS.ordinal()]);
                resCluster.setOverWorldOnly();
                WorldHandler.addResourceCluster(resCluster);
            }
        }
    }

    // Adds the crafting and smelting recipes that use the items from loadItems. It runs in
    // modsLoaded, so the ore dictionary lookups here see other mods' entries.
    void loadRecipes() {

        // Wrench
        GameRegistry.addRecipe(new ShapedOreRecipe(wrench,
                new Object[] { "I I", " S ", " I ", Character.valueOf('I'), Item.ironIngot, Character.valueOf('S'), "ingotSilver" }));

        // Gunpowder needs niter, sulfur and one coal item. There are two recipes because coal with
        // damage 0 and charcoal with damage 1 are separate stacks.
        GameRegistry.addShapelessRecipe(new ItemStack(Item.gunpowder, 1), new Object[] { crystalNiter, crystalSulfur, new ItemStack(Item.coal, 1, 0) });
        GameRegistry.addShapelessRecipe(new ItemStack(Item.gunpowder, 1), new Object[] { crystalNiter, crystalSulfur, new ItemStack(Item.coal, 1, 1) });

        // Crafting recipes
        GameRegistry.addRecipe(new ItemStack(Item.paper, 3), new Object[] { "###", Character.valueOf('#'), woodchips });
        // Eight sawdust in a ring make one compressed sawdust. The next line smelts that into
        // charcoal, which is coal with damage 1.
        GameRegistry.addRecipe(sawdustCompressed, new Object[] { "###", "# #", "###", Character.valueOf('#'), sawdust });
        FurnaceRecipes.getSmelting().addSmelting(sawdustCompressed.itemID, sawdustCompressed.getItemDamage(), new ItemStack(Item.coal, 1, 1), 0.0F);

        // Gold and Iron Dust
        FurnaceRecipes.getSmelting().addSmelting(dustGold.itemID, dustGold.getItemDamage(), new ItemStack(Item.goldIngot, 1), 0.0F);
        // Iron and gold dust smelt to the vanilla ingots, since this mod has no ingot items of its
        // own for those two metals.
        FurnaceRecipes.getSmelting().addSmelting(dustIron.itemID, dustIron.getItemDamage(), new ItemStack(Item.ironIngot, 1), 0.0F);

        // Basic component crafting
        GameRegistry.addRecipe(pneumaticServo, new Object[] { " I ", "GRG", " I ", Character.valueOf('R'), Item.redstone, Character.valueOf('G'), Block.glass,
                Character.valueOf('I'), Item.ironIngot });
        // The gold coil shape is redstone on two opposite corners with the ingot in the center.
        // The silver and electrum coils repeat the shape, using ore dictionary names in place of
        // the gold ingot.
        GameRegistry.addRecipe(powerCoilGold, new Object[] { "  R", " G ", "R  ", Character.valueOf('R'), Item.redstone, Character.valueOf('G'), Item.goldIngot });
        GameRegistry.addRecipe(new ShapedOreRecipe(powerCoilSilver,
                new Object[] { "  R", " G ", "R  ", Character.valueOf('R'), Item.redstone, Character.valueOf('G'), "ingotSilver" }));
        GameRegistry.addRecipe(new ShapedOreRecipe(powerCoilElectrum,
                new Object[] { "  R", " G ", "R  ", Character.valueOf('R'), Item.redstone, Character.valueOf('G'), "ingotElectrum" }));
        // Each gear is four ingots around an iron ingot. The outer ingot is given by its ore
        // dictionary name, so matching ingots from other mods are accepted too.
        GameRegistry.addRecipe(new ShapedOreRecipe(gearCopper,
                new Object[] { " X ", "XIX", " X ", Character.valueOf('X'), "ingotCopper", Character.valueOf('I'), Item.ironIngot }));
        GameRegistry.addRecipe(new ShapedOreRecipe(gearTin,
                new Object[] { " X ", "XIX", " X ", Character.valueOf('X'), "ingotTin", Character.valueOf('I'), Item.ironIngot }));
        GameRegistry.addRecipe(new ShapedOreRecipe(gearInvar,
                new Object[] { " X ", "XIX", " X ", Character.valueOf('X'), "ingotInvar", Character.valueOf('I'), Item.ironIngot }));

        // region OREDICT
        ItemStack electrumBlend = dustElectrum.copy();
        // Copied first, because setting stackSize on the shared dustElectrum field would change
        // that field's stack for everything else that uses it. One gold dust and one silver dust
        // give 2 electrum dust.
        electrumBlend.stackSize = 2;
        GameRegistry.addRecipe(new ShapelessOreRecipe(electrumBlend, new Object[] { "dustGold", "dustSilver" }));

        ItemStack invarBlend = dustInvar.copy();
        invarBlend.stackSize = 3;
        // Two iron dust and one nickel dust give 3 invar dust. Ore dictionary names are used, so
        // matching dusts from other mods are accepted.
        GameRegistry.addRecipe(new ShapelessOreRecipe(invarBlend, new Object[] { "dustIron", "dustIron", "dustNickel" }));

        ItemStack ingotBronze = null;
        ItemStack ingotBrass = null;

        // This mod has no bronze or brass ingot. The dust smelts into the first stack another mod
        // registered under "ingotBronze", and if none is registered, bronze dust gets no furnace
        // recipe.
        ArrayList registeredOres = OreDictionary.getOres("ingotBronze");
        if (registeredOres.size() > 0) {
            // The copy with stackSize set to 1 keeps the output at one ingot and leaves the ore
            // dictionary's own stack unchanged.
            ingotBronze = ((ItemStack) registeredOres.get(0)).copy();
            ingotBronze.stackSize = 1;
            FurnaceRecipes.getSmelting().addSmelting(dustBronze.itemID, dustBronze.getItemDamage(), ingotBronze, 0.0F);
        }
        registeredOres = OreDictionary.getOres("ingotBrass");
        if (registeredOres.size() > 0) {
            ingotBrass = ((ItemStack) registeredOres.get(0)).copy();
            ingotBrass.stackSize = 1;
            FurnaceRecipes.getSmelting().addSmelting(dustBrass.itemID, dustBrass.getItemDamage(), ingotBrass, 0.0F);
        }

        // endregion
    }

    // The wrench turtle upgrade, id 200, is always registered. The bucket upgrade, id 201, is
    // added only when the mod with id "ThermalExpansion|Factory" is loaded.
    void loadModuleCC() {

        TurtleAPI.registerUpgrade(new TurtleWrench(200, "Engineering"));

        if (Loader.isModLoaded("ThermalExpansion|Factory")) {
            TurtleAPI.registerUpgrade(new TurtleBucket(201, "Liquid"));
        }
    }
    // endregion

    // region CONTENT
    public static final CreativeTabs tabTE = new CreativeTabTE();

    public static Material clothFireproof = new Material(MapColor.clothColor);
    public static Material woodFireproof = new Material(MapColor.woodColor);

    // Created in initialize from the configured id. The ore stacks, the ore smelting recipes and
    // the world generation all use it, so code that reads it before then sees null.
    public static Block blockOre;

    public static ItemWrench itemWrench;
    public static ItemPainter itemPainter;
    public static ItemTE itemComponent;
    // Holds the dust, ingot, crystal, wood, slag and component entries added in loadItems. The
    // matching ItemStack fields below stay null until initialize has run.
    public static ItemTE itemMaterial;
    // Holds the liquid entries from the two loops in loadItems, and initialize calls hide on it
    // before they are added.
    public static ItemTE itemLiquid;

    // TOOLS
    public static ItemStack wrench;
    public static ItemStack painter;

    // ORE
    public static ItemStack oreCopper;
    public static ItemStack oreTin;
    public static ItemStack oreSilver;
    public static ItemStack oreLead;
    public static ItemStack oreNickel;
    public static ItemStack orePlatinum;

    // DUST
    public static ItemStack dustGold;
    public static ItemStack dustIron;
    public static ItemStack dustObsidian;
    public static ItemStack dustCopper;
    public static ItemStack dustTin;
    public static ItemStack dustSilver;
    public static ItemStack dustLead;
    public static ItemStack dustNickel;
    public static ItemStack dustPlatinum;
    public static ItemStack dustElectrum;
    public static ItemStack dustInvar;
    public static ItemStack dustBronze;
    public static ItemStack dustBrass;

    // INGOT
    public static ItemStack ingotCopper;
    public static ItemStack ingotTin;
    public static ItemStack ingotSilver;
    public static ItemStack ingotLead;
    public static ItemStack ingotNickel;
    public static ItemStack ingotPlatinum;
    public static ItemStack ingotElectrum;
    public static ItemStack ingotInvar;

    // CRYSTAL
    public static ItemStack crystalSulfur;
    public static ItemStack crystalNiter;

    // WOOD
    public static ItemStack woodchips;
    public static ItemStack sawdust;
    public static ItemStack sawdustCompressed;

    // SLAG
    public static ItemStack slag;
    public static ItemStack slagRich;

    // COMPONENT
    public static ItemStack pneumaticServo;
    public static ItemStack powerCoilGold;
    public static ItemStack powerCoilSilver;
    public static ItemStack powerCoilElectrum;
    public static ItemStack gearCopper;
    public static ItemStack gearTin;
    public static ItemStack gearInvar;

    // LIQUID
    public static ItemStack liquidRedstone;
    // Set by the single pass of the ender loop in loadItems, like liquidRedstone above it, which
    // comes from the i == 0 pass of its loop.
    public static ItemStack liquidEnder;
    // endregion

}
