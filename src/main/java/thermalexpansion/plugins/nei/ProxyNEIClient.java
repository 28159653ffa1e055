/*
 * Client-side proxy that tries to load the NEI integration module by reflection, then binds each
 * machine tile's GUI id to a screen class, choosing the NEI-aware screen subclasses only when that
 * load succeeded. loadModuleNEI is what sets neiLoaded, so it must run before
 * registerGuiInformation for the NEI screens to be picked; otherwise the plain screens are
 * registered. A successfully loaded module class is appended to the static handler list, which
 * TickHandlerNEI walks on each world change to call registerHandlers and hideItems on every entry.
 * The tick handler itself is registered only on a successful load.
 */
package thermalexpansion.plugins.nei;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionNEI;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.gui.ContainerEnergyCell;
import thermalexpansion.energy.gui.ContainerEngineMagmatic;
import thermalexpansion.energy.gui.ContainerEngineSteam;
import thermalexpansion.energy.gui.GuiEnergyCell;
import thermalexpansion.energy.gui.GuiEngineMagmatic;
import thermalexpansion.energy.gui.GuiEngineSteam;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;
import thermalexpansion.factory.gui.ContainerCrucible;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerIceGen;
import thermalexpansion.factory.gui.ContainerPulverizer;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.ContainerSawmill;
import thermalexpansion.factory.gui.ContainerSmelter;
import thermalexpansion.factory.gui.ContainerTransposer;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.factory.gui.GuiCrucible;
import thermalexpansion.factory.gui.GuiFurnace;
import thermalexpansion.factory.gui.GuiIceGen;
import thermalexpansion.factory.gui.GuiPulverizer;
import thermalexpansion.factory.gui.GuiRockGen;
import thermalexpansion.factory.gui.GuiSawmill;
import thermalexpansion.factory.gui.GuiSmelter;
import thermalexpansion.factory.gui.GuiTransposer;
import thermalexpansion.factory.gui.GuiWaterGen;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileTransposer;
import thermalexpansion.factory.tileentity.TileWaterGen;
import thermalexpansion.plugins.nei.gui.energy.GuiEnergyStorageNEI;
import thermalexpansion.plugins.nei.gui.energy.GuiEngineMagmaticNEI;
import thermalexpansion.plugins.nei.gui.energy.GuiEngineSteamNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiCrucibleNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiFurnaceNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiIceGenNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiPulverizerNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiRockGenNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiSawmillNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiSmelterNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiTransposerNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiWaterGenNEI;
import thermalexpansion.plugins.nei.gui.transport.GuiTeleportNEI;
import thermalexpansion.transport.gui.ContainerTeleport;
import thermalexpansion.transport.gui.GuiTeleport;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

public class ProxyNEIClient extends ProxyNEI {

    /**
     * Raw list of module classes, shared through a static field; addNEIHandlers appends without a
     * duplicate check, so a class added twice has its hooks run twice on each world change.
     */
    public static List allHandlers = new ArrayList();

    /**
     * Each call hands a screen class and container class to GuiHandler and stores the returned id
     * on the tile class with setGuiId. Both branches register the same tiles and containers in the
     * same order; only the screen class differs.
     */
    @Override
    public void registerGuiInformation() {
        if (neiLoaded) {
            // Each group is registered only when its submodule is loaded, so tiles of absent
            // submodules get no id from this method.
            if (Loader.isModLoaded("ThermalExpansion|Factory")) {
                TileFurnace.setGuiId(GuiHandler.registerClientGuiTile(GuiFurnaceNEI.class, ContainerFurnace.class));
                TilePulverizer.setGuiId(GuiHandler.registerClientGuiTile(GuiPulverizerNEI.class, ContainerPulverizer.class));
                TileSawmill.setGuiId(GuiHandler.registerClientGuiTile(GuiSawmillNEI.class, ContainerSawmill.class));
                TileSmelter.setGuiId(GuiHandler.registerClientGuiTile(GuiSmelterNEI.class, ContainerSmelter.class));

                TileCrucible.setGuiId(GuiHandler.registerClientGuiTile(GuiCrucibleNEI.class, ContainerCrucible.class));
                TileTransposer.setGuiId(GuiHandler.registerClientGuiTile(GuiTransposerNEI.class, ContainerTransposer.class));

                TileIceGen.setGuiId(GuiHandler.registerClientGuiTile(GuiIceGenNEI.class, ContainerIceGen.class));
                TileRockGen.setGuiId(GuiHandler.registerClientGuiTile(GuiRockGenNEI.class, ContainerRockGen.class));
                TileWaterGen.setGuiId(GuiHandler.registerClientGuiTile(GuiWaterGenNEI.class, ContainerWaterGen.class));
            }
            if (Loader.isModLoaded("ThermalExpansion|Energy")) {
                TileEngineSteam.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineSteamNEI.class, ContainerEngineSteam.class));
                TileEngineMagmatic.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineMagmaticNEI.class, ContainerEngineMagmatic.class));

                TileEnergyCell.setGuiId(GuiHandler.registerClientGuiTile(GuiEnergyStorageNEI.class, ContainerEnergyCell.class));
            }
            if (Loader.isModLoaded("ThermalExpansion|Transport")) {
                TileTeleportRoot.setGuiId(GuiHandler.registerClientGuiTile(GuiTeleportNEI.class, ContainerTeleport.class));
            }
        } else {
            // Without NEI the base screens are used, which lack the INEIGuiHandler methods the NEI
            // subclasses add.
            if (Loader.isModLoaded("ThermalExpansion|Factory")) {
                TileFurnace.setGuiId(GuiHandler.registerClientGuiTile(GuiFurnace.class, ContainerFurnace.class));
                TilePulverizer.setGuiId(GuiHandler.registerClientGuiTile(GuiPulverizer.class, ContainerPulverizer.class));
                TileSawmill.setGuiId(GuiHandler.registerClientGuiTile(GuiSawmill.class, ContainerSawmill.class));
                TileSmelter.setGuiId(GuiHandler.registerClientGuiTile(GuiSmelter.class, ContainerSmelter.class));

                TileCrucible.setGuiId(GuiHandler.registerClientGuiTile(GuiCrucible.class, ContainerCrucible.class));
                TileTransposer.setGuiId(GuiHandler.registerClientGuiTile(GuiTransposer.class, ContainerTransposer.class));

                TileIceGen.setGuiId(GuiHandler.registerClientGuiTile(GuiIceGen.class, ContainerIceGen.class));
                TileRockGen.setGuiId(GuiHandler.registerClientGuiTile(GuiRockGen.class, ContainerRockGen.class));
                TileWaterGen.setGuiId(GuiHandler.registerClientGuiTile(GuiWaterGen.class, ContainerWaterGen.class));
            }
            if (Loader.isModLoaded("ThermalExpansion|Energy")) {
                TileEngineSteam.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineSteam.class, ContainerEngineSteam.class));
                TileEngineMagmatic.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineMagmatic.class, ContainerEngineMagmatic.class));

                TileEnergyCell.setGuiId(GuiHandler.registerClientGuiTile(GuiEnergyCell.class, ContainerEnergyCell.class));
            }
            if (Loader.isModLoaded("ThermalExpansion|Transport")) {
                TileTeleportRoot.setGuiId(GuiHandler.registerClientGuiTile(GuiTeleport.class, ContainerTeleport.class));
            }
        }
    }

    /**
     * Takes a class rather than an instance because TickHandlerNEI invokes registerHandlers and
     * hideItems on it with a null receiver, so those methods must be static.
     */
    @Override
    public void addNEIHandlers(Class toAdd) {
        allHandlers.add(toAdd);
    }

    /**
     * Returns the live shared list, not a copy, so callers see later additions and can change it.
     */
    @Override
    public List getNEIHandlers() {
        return allHandlers;
    }

    @Override
    public void loadModuleNEI() {
        try {
            // Loading the module by name means a missing or broken module shows up as a Throwable
            // caught below instead of breaking this class.
            Class subModuleClass = ThermalExpansion.class.getClassLoader().loadClass("thermalexpansion.plugins.nei.MainModule");

            // init is invoked statically and its result is cast to Boolean, so a null or
            // non-Boolean return throws and is handled as a failed load. Only a true result
            // registers anything.
            if ((Boolean) subModuleClass.getMethod("init").invoke(null)) {
                Utils.coreLog.log(Level.INFO, "Loading Thermal Expansion NEI Integration...");
                ProxyNEI.neiModule = subModuleClass;

                // Goes through ThermalExpansionNEI.proxy rather than this, so the class lands in
                // the same list TickHandlerNEI later reads through that field.
                ThermalExpansionNEI.proxy.addNEIHandlers(ProxyNEI.neiModule);

                // Registered for the client side only; the first CLIENT tick with a non-null world
                // then runs the module hooks.
                TickRegistry.registerTickHandler(TickHandlerNEI.instance, Side.CLIENT);
                // Set only after every step above completes; any Throwable before this point
                // reaches the catch, which sets it false.
                neiLoaded = true;
            }
        } catch (Throwable t) {
            // Catching Throwable also covers linkage errors from classes missing at runtime. For
            // an InvocationTargetException the message appends the cause thrown inside init, which
            // the wrapper's own text would not show.
            Utils.coreLog.log(Level.WARNING, "NEI Module Failed to load: " + t + (t instanceof InvocationTargetException ? ": " + ((InvocationTargetException) t).getCause() : ""));
            // Makes registerGuiInformation fall back to the plain screens.
            neiLoaded = false;
        }
    }

}
