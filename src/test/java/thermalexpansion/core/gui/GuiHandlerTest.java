/*
 * Opens an energy cell GUI on a client tile, with the player in the server world, then clicks the
 * redstone tab and checks that the server tile takes the new redstone setting and that a click
 * beside the buttons closes the tab.
 */
package thermalexpansion.core.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.gui.GuiEnergyCell;
import thermalexpansion.energy.tileentity.TileEnergyCell;

class GuiHandlerTest {

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
	}

	@Test
	void redstoneTabClickChangesTheServerTile() {

		World server = new World();
		World client = new World(true);
		server.setBlockAndMetadataWithNotify(4, 64, 4, ThermalExpansionEnergy.blockEnergyStorage.blockID, 0);
		client.setBlockAndMetadataWithNotify(4, 64, 4, ThermalExpansionEnergy.blockEnergyStorage.blockID, 0);
		TileEnergyCell serverTile = (TileEnergyCell) server.getBlockTileEntity(4, 64, 4);
		TileEnergyCell clientTile = (TileEnergyCell) client.getBlockTileEntity(4, 64, 4);
		Minecraft mc = Minecraft.getMinecraft();
		// The player lives in the server world, so a click in the client GUI changes the server
		// tile.
		mc.thePlayer = new EntityPlayerMP(server, "player");

		GuiTE gui = new GuiEnergyCell(mc.thePlayer.inventory, clientTile);
		mc.displayGuiScreen(gui);
		// The tab sits just right of the centred 176x166 panel and 4 below its top; a screen 480
		// wide gives (480 - 176) / 2 + 176 = 328.
		int tabX = (gui.width - 176) / 2 + 176;
		int tabY = (gui.height - 166) / 2 + 4;

		gui.mouseClicked(tabX + 5, tabY + 5, 0);
		// The open tab is drawn 15 times before its label is checked.
		for (int i = 0; i < 15; i++) {
			gui.drawScreen(0, 0, 0);
		}
		assertTrue(mc.fontRenderer.drawn.contains(Utils.localize("gui.redstoneControl")));

		// the "high" button: a signal is needed
		gui.mouseClicked(tabX + 70, tabY + 22, 0);
		assertFalse(serverTile.getRedstoneDisable());
		assertTrue(serverTile.getRedstoneState());

		// a click beside the buttons closes the tab and changes nothing
		gui.mouseClicked(tabX + 100, tabY + 60, 0);
		assertFalse(gui.tabs.get(0).isOpen());
		// The redstone setting from the earlier click is unchanged.
		assertTrue(serverTile.getRedstoneState());
	}

}
