package thermalexpansion.core.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.gui.ContainerEnergyCell;
import thermalexpansion.energy.gui.GuiEnergyCell;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.factory.ProxyFactory;
import thermalexpansion.transport.ProxyTransport;

class GuiHandlerTest {

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
	}

	@Test
	void serverRegistersTheClientsContainersInTheSameOrder() {

		List<Class> client = new ArrayList<Class>(GuiHandler.containerClasses);
		List<Class> guis = new ArrayList<Class>(GuiHandler.guiClasses);
		assertFalse(client.isEmpty());
		assertFalse(GuiHandler.guiClasses.contains(null));

		GuiHandler.containerClasses.clear();
		GuiHandler.guiClasses.clear();
		// What a server registers: the NEI module's ProxyNEI runs the server proxies in this order.
		assertTrue(Loader.isModLoaded("ThermalExpansion|NEI"));
		new ProxyFactory().registerGuiInformation();
		new ProxyEnergy().registerGuiInformation();
		new ProxyTransport().registerGuiInformation();
		assertEquals(client, GuiHandler.containerClasses);
		GuiHandler.guiClasses.clear();
		GuiHandler.guiClasses.addAll(guis);
	}

	@Test
	void handlerBuildsForTheTileAtThePosition() {

		World world = new World();
		TileEnergyCell tile = new TileEnergyCell();
		world.setBlockTileEntity(2, 70, 2, tile);
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		int id = GuiHandler.containerClasses.indexOf(ContainerEnergyCell.class) + 1;

		assertTrue(GuiHandler.instance.getServerGuiElement(id, player, world, 2, 70, 2) instanceof ContainerEnergyCell);
		assertTrue(GuiHandler.instance.getClientGuiElement(id, player, world, 2, 70, 2) instanceof GuiEnergyCell);
		assertNull(GuiHandler.instance.getServerGuiElement(id, player, world, 9, 70, 9));
		assertNull(GuiHandler.instance.getServerGuiElement(0, player, world, 2, 70, 2));
	}

	@Test
	void redstoneTabClickChangesTheServerTile() {

		World server = new World();
		World client = new World(true);
		TileEnergyCell serverTile = new TileEnergyCell();
		TileEnergyCell clientTile = new TileEnergyCell();
		server.setBlockTileEntity(4, 64, 4, serverTile);
		client.setBlockTileEntity(4, 64, 4, clientTile);
		Minecraft mc = Minecraft.getMinecraft();
		mc.thePlayer = new EntityPlayerMP(server, "player");

		GuiTE gui = new GuiEnergyCell(mc.thePlayer.inventory, clientTile);
		mc.displayGuiScreen(gui);
		int tabX = (gui.width - 176) / 2 + 176;
		int tabY = (gui.height - 166) / 2 + 4;

		gui.mouseClicked(tabX + 5, tabY + 5, 0);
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
		assertTrue(serverTile.getRedstoneState());
	}

}
