/*
 * Loads every module for the side returned by side(), then checks the load order, the proxy, the
 * block and item ids written to the config, and the registered blocks, tile entities and command.
 * StartServerTest overrides side() to run the same checks on the server.
 */
package thermalexpansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import net.minecraftforge.common.Configuration;

import org.junit.jupiter.api.Test;

import thermalexpansion.core.ProxyCoreClient;
import thermalexpansion.core.command.CommandTE;

public class StartClientTest {

	/**
	 * Overridden by StartServerTest so one test body covers both sides.
	 */
	Side side() {

		return Side.CLIENT;
	}

	@Test
	public void loadsAllModules() {

		Loader.loadMods(side());

		List<String> order = new ArrayList<String>(Loader.mods.keySet());
		// Five modules, the core first, with Factory loaded before Energy and Transport.
		assertEquals(5, order.size());
		assertEquals("ThermalExpansion", order.get(0));
		assertTrue(order.indexOf("ThermalExpansion|Factory") < order.indexOf("ThermalExpansion|Energy"));
		assertTrue(order.indexOf("ThermalExpansion|Factory") < order.indexOf("ThermalExpansion|Transport"));
		assertTrue(order.contains("ThermalExpansion|NEI"));
		assertSame(Loader.mods.get("ThermalExpansion"), ThermalExpansion.instance);
		// The client proxy is used exactly when loading for the client.
		assertEquals(side() == Side.CLIENT, ThermalExpansion.proxy instanceof ProxyCoreClient);

		File cfg = new File("config/cofh/thermalexpansion.cfg");
		assertTrue(new File("config/cofh/telenames.cfg").exists());
		Configuration config = new Configuration(cfg);
		assertEquals(ThermalExpansion.blockOre.blockID, config.get("block", "block.core.ore", 0).getInt(-1));
		// The config stores item ids 256 lower than the item's runtime id.
		assertEquals(ThermalExpansion.itemWrench.itemID, config.get("item", "item.core.wrench", 0).getInt(-1) + 256);
		assertSame(ThermalExpansion.itemWrench, Item.itemsList[ThermalExpansion.itemWrench.itemID]);

		for (String name : Arrays.asList("block.core.ore", "block.factory.machine", "block.factory.tank", "block.energy.engine", "block.transport.conduit")) {
			Block block = GameRegistry.blocks.get(name);
			// Each block is the one registered at its id, and an item exists at that same id.
			assertSame(block, Block.blocksList[block.blockID], name);
			assertNotNull(Item.itemsList[block.blockID], name);
		}
		for (String id : Arrays.asList("thermalexpansion.factory.Furnace", "thermalexpansion.energy.EngineSteam", "thermalexpansion.transport.TeleportItem")) {
			assertTrue(GameRegistry.tileEntities.containsKey(id), id);
		}
		assertTrue(FMLServerStartingEvent.commands.contains(CommandTE.instance));
	}
}
