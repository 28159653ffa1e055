/*
 * Registers the server-side GUI containers for the steam engine, the magmatic engine and the
 * energy cell, storing each returned id on the matching tile class. It also gives the engine root
 * and energy cell tiles their description-packet ids. Render registration does nothing here, and
 * ProxyEnergyClient overrides it along with GUI registration.
 */
package thermalexpansion.energy;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.energy.gui.ContainerEnergyCell;
import thermalexpansion.energy.gui.ContainerEngineMagmatic;
import thermalexpansion.energy.gui.ContainerEngineSteam;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineRoot;
import thermalexpansion.energy.tileentity.TileEngineSteam;

public class ProxyEnergy {

	public void registerGuiInformation() {

		TileEngineSteam.setGuiId(GuiHandler.registerServerGuiTile(ContainerEngineSteam.class));
		TileEngineMagmatic.setGuiId(GuiHandler.registerServerGuiTile(ContainerEngineMagmatic.class));
		TileEnergyCell.setGuiId(GuiHandler.registerServerGuiTile(ContainerEnergyCell.class));
	}

	public void registerPacketInformation() {

		// Each tile class gets its own call to getAvailablePacketId, so the two ids come from
		// separate requests.
		TileEngineRoot.setDescPacketId(PacketHandler.getAvailablePacketId());
		TileEnergyCell.setDescPacketId(PacketHandler.getAvailablePacketId());
	}

	/**
	 * Left empty on purpose, because only the client subclass has rendering work.
	 */
	public void registerRenderInformation() {

	}

}
