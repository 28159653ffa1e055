/*
 * Writes a config file that cannot be parsed, loads the mods, and checks that every setting keeps
 * its default, that blocks and items still get distinct ids from the configured start, and that
 * the broken file is left byte for byte as written.
 */
package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.factory.block.BlockMachine;

class ConfigCorruptTest {

	@Test
	void aFileThatFailsToLoadLeavesTheDefaultsAndIsKept() throws Exception {

		File config = new File("config/cofh/thermalexpansion.cfg");
		config.getParentFile().mkdirs();
		config.deleteOnExit();
		// The category is opened but never closed, and its one line is not a setting.
		Files.write(config.toPath(), "tweak {\n    this is not a setting\n".getBytes(StandardCharsets.UTF_8));

		Loader.loadMods(Side.SERVER);

		assertEquals(20000, PropsCore.lavaMJ);
		assertTrue(PropsCore.enableUpdateNotice && PropsCore.enableGuiBorders);
		assertTrue(BlockMachine.enable[0]);
		List ores = new ArrayList();
		ThermalExpansion.blockOre.getSubBlocks(ThermalExpansion.blockOre.blockID, null, ores);
		assertEquals(5, ores.size());
		Set<Integer> ids = new HashSet<Integer>();
		for (Block block : GameRegistry.blocks.values()) {
			assertTrue(block.blockID >= ConfigHandler.BLOCK_ID_START && ids.add(block.blockID));
		}
		// Nine blocks, each with its own id at or above the block id start.
		assertEquals(9, ids.size());
		assertTrue(ThermalExpansion.itemWrench.itemID >= ConfigHandler.ITEM_ID_START + 256);
		// A file that failed to load is not overwritten with the defaults.
		assertEquals("tweak {\n    this is not a setting\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
	}

}
