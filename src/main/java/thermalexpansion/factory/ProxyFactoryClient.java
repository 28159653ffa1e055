/*
 * Client-side registration of the factory machines' screens. For each of the nine machines, the
 * GUI class and the container class are registered with GuiHandler, and the id it returns is
 * passed to that machine's tile class through setGuiId. The class comment ties this order to
 * ProxyFactory, so a machine added, removed or moved here needs the matching change at the same
 * position there.
 */
package thermalexpansion.factory;

import thermalexpansion.core.gui.GuiHandler;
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

/**
 * Client proxy: pairs each container with its GUI, in the same order as ProxyFactory.
 */
public class ProxyFactoryClient extends ProxyFactory {

	@Override
	public void registerGuiInformation() {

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

}
