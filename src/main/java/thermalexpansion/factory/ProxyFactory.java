/*
 * Startup registration for the factory machines. registerGuiInformation registers each machine's
 * container class with GuiHandler and stores the returned id through the matching tile class's
 * setGuiId. registerPacketInformation hands packet ids from PacketHandler to the shared machine
 * base classes and to the tiles that send mode or description packets. registerRenderInformation
 * does nothing here.
 */
package thermalexpansion.factory;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.factory.gui.ContainerCrucible;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerIceGen;
import thermalexpansion.factory.gui.ContainerPulverizer;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.ContainerSawmill;
import thermalexpansion.factory.gui.ContainerSmelter;
import thermalexpansion.factory.gui.ContainerTransposer;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TileMachinePower;
import thermalexpansion.factory.tileentity.TileMachineRoot;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileTransposer;
import thermalexpansion.factory.tileentity.TileWaterGen;

public class ProxyFactory {

	public void registerGuiInformation() {

		// setGuiId's boolean result is ignored on every line, so a failed store goes unnoticed
		// here.
		TileFurnace.setGuiId(GuiHandler.registerServerGuiTile(ContainerFurnace.class));
		TilePulverizer.setGuiId(GuiHandler.registerServerGuiTile(ContainerPulverizer.class));
		TileSawmill.setGuiId(GuiHandler.registerServerGuiTile(ContainerSawmill.class));
		TileSmelter.setGuiId(GuiHandler.registerServerGuiTile(ContainerSmelter.class));
		TileCrucible.setGuiId(GuiHandler.registerServerGuiTile(ContainerCrucible.class));
		TileTransposer.setGuiId(GuiHandler.registerServerGuiTile(ContainerTransposer.class));
		TileIceGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerIceGen.class));
		TileRockGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerRockGen.class));
		TileWaterGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerWaterGen.class));

	}

	public void registerPacketInformation() {

		// Each setter gets its own getAvailablePacketId call, so the ids each class receives
		// depend on the order of these calls.
		TileMachineRoot.setDescPacketId(PacketHandler.getAvailablePacketId());
		TileMachinePower.setGuiPacketId(PacketHandler.getAvailablePacketId());

		TileTransposer.setModePacketId(PacketHandler.getAvailablePacketId());
		TileIceGen.setModePacketId(PacketHandler.getAvailablePacketId());
		TileRockGen.setModePacketId(PacketHandler.getAvailablePacketId());

		TilePortableTank.setDescPacketId(PacketHandler.getAvailablePacketId());
	}

	/**
	 * Empty in this class.
	 */
	public void registerRenderInformation() {

	}

}
