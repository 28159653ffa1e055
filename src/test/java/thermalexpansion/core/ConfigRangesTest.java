/*
 * Loads a config that carries an old version and values outside their ranges, then checks which
 * values are rejected, which are accepted, and that the file is saved back with the corrected
 * ones.
 */
package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileWaterGen;
import thermalexpansion.transport.PowerProviderGrid;
import thermalexpansion.transport.PowerProviderTeleport;

class ConfigRangesTest {

	@Test
	void valuesAreRangeCheckedAndAnOldVersionResetsTheCrucibleEnergy() throws Exception {

		File config = new File("config/cofh/thermalexpansion.cfg");
		config.getParentFile().mkdirs();
		config.deleteOnExit();
		Files.write(config.toPath(), ("general {\n    S:version=2.1.6.0\n}\ntweak {\n    I:core.lava.mj=36000\n"
				+ "    I:factory.crucible.netherrack.energy=5000\n    I:factory.rockGen.cobblestone.lava=4001\n    I:factory.rockGen.stone.lava=250\n"
				+ "    I:factory.waterGen.rate=51\n    I:transport.conduit.energy.loss=10\n    I:transport.teleport.energy.loss=100\n"
				+ "    I:transport.teleport.energy.maxTransfer=500\n}\n").getBytes(StandardCharsets.UTF_8));
		// Defaults are captured before loading so rejected values can be compared against them.
		int cobblestoneLava = TileRockGen.processLava[0];
		int waterGenRate = TileWaterGen.genRate;

		Loader.loadMods(Side.SERVER);

		assertEquals(20000, PropsCore.lavaMJ);
		// The old version resets the netherrack crucible energy from 5000 to 12000.
		assertEquals(12000, CrucibleManager.getRecipe(new ItemStack(Block.netherrack)).getEnergy());
		// 4001 is rejected for cobblestone, while 250 for stone is accepted.
		assertEquals(cobblestoneLava, TileRockGen.processLava[0]);
		assertEquals(250, TileRockGen.processLava[1]);
		assertEquals(waterGenRate, TileWaterGen.genRate);
		// A conduit loss of 10 is read as a factor of 0.9, while a teleport loss of 100 leaves
		// 0.75 and a max transfer of 500 leaves 200.
		assertEquals(0.9F, PowerProviderGrid.conduitEnergyLoss, 1e-6);
		assertEquals(0.75F, PowerProviderTeleport.teleportEnergyLoss, 1e-6);
		assertEquals(200, PowerProviderTeleport.teleportMaxEnergy);

		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// The saved file holds the corrected values, not the ones that were written.
		assertTrue(saved.contains("factory.crucible.netherrack.energy=12000") && saved.contains("core.lava.mj=20000"), saved);
	}

}
