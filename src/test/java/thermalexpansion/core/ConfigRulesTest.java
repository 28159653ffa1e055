package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.Configuration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import thermalexpansion.core.utils.ConfigHandler;

class ConfigRulesTest {

	@TempDir
	File dir;

	File write(String text) throws Exception {

		File file = new File(dir, "test.cfg");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void renameMovesTheOldValueUnlessTheNewKeyIsKeptWithoutForce() throws Exception {

		ConfigHandler.setConfiguration(new Configuration(write("old {\n B:a=false\n B:b=false\n}\nnew {\n B:a=true\n B:b=true\n}\n")));

		assertTrue(ConfigHandler.renameEntry("old", "a", "new", "a", true));
		assertFalse(ConfigHandler.get("new", "a", true));
		assertFalse(ConfigHandler.renameEntry("old", "a", "new", "a", true));

		assertTrue(ConfigHandler.renameEntry("old", "b", "new", "b", false));
		assertTrue(ConfigHandler.get("new", "b", false));
	}

	@Test
	void idsStayAsStoredAndNewNamesTakeFreeIdsByPriority() throws Exception {

		File file = write("block {\n I:block.kept=2500\n}\n");
		ConfigHandler.setConfiguration(new Configuration(file));
		new Block(ConfigHandler.BLOCK_ID_START, Material.rock) {};

		ConfigHandler.addModule();
		ConfigHandler.addBlockEntry("block.kept");
		ConfigHandler.addBlockEntry("block.plain");
		ConfigHandler.addBlockEntry("block.first", 1);
		ConfigHandler.addItemEntry("item.plain");
		ConfigHandler.init();

		assertEquals(2500, ConfigHandler.getBlockId("block.kept"));
		assertEquals(ConfigHandler.BLOCK_ID_START + 1, ConfigHandler.getBlockId("block.first"));
		assertEquals(ConfigHandler.BLOCK_ID_START + 2, ConfigHandler.getBlockId("block.plain"));
		assertEquals(ConfigHandler.ITEM_ID_START, ConfigHandler.getItemId("item.plain"));

		ConfigHandler.removeModule();
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.contains("block.plain=" + (ConfigHandler.BLOCK_ID_START + 2)), saved);
		assertTrue(saved.contains("item.plain=" + ConfigHandler.ITEM_ID_START), saved);
	}

}
