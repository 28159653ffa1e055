package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.core.world.WorldHandler;
import thermalexpansion.core.world.WorldHandler.ResourceCluster;
import thermalexpansion.core.world.WorldHandler.ResourceEntry;

class CoreRulesTest {

	static World stoneChunk(int dimension) {

		World world = new World();
		world.provider.dimensionId = dimension;
		for (int i = 0; i < 16 * 16 * 64; i++) {
			world.setBlock(i & 15, i >> 8, (i >> 4) & 15, Block.stone.blockID);
		}
		return world;
	}

	static int[] generate(int dimension, Block ore) {

		World world = stoneChunk(dimension);
		WorldHandler.instance.generate(new Random(7), 0, 0, world, null, null);
		int[] found = { 0, 999, -1 };
		for (int i = 0; i < 16 * 16 * 64; i++) {
			if (world.getBlockId(i & 15, i >> 8, (i >> 4) & 15) == ore.blockID) {
				found[0]++;
				found[1] = Math.min(found[1], i >> 8);
				found[2] = Math.max(found[2], i >> 8);
			}
		}
		return found;
	}

	@Test
	void clustersStayInsideTheirYBounds() {

		WorldHandler.addResourceCluster(new ResourceCluster(Arrays.asList(new ResourceEntry(new ItemStack(Block.ironOre), 1)), 20, 30, 12, 8));
		int[] found = generate(0, Block.ironOre);
		assertTrue(found[0] > 0 && found[1] >= 20 && found[2] < 30, Arrays.toString(found));
	}

	@Test
	void overworldOnlyClustersSkipOtherDimensions() {

		ResourceCluster cluster = new ResourceCluster(Arrays.asList(new ResourceEntry(new ItemStack(Block.goldOre), 1)), 0, 32, 6, 8);
		cluster.setOverWorldOnly();
		WorldHandler.addResourceCluster(cluster);
		assertEquals(0, generate(-1, Block.goldOre)[0]);
		assertTrue(generate(0, Block.goldOre)[0] > 0);
	}

	@Test
	void versionsCompareNumberByNumber() {

		assertTrue(VersionUtils.beforeTargetVersion("2.1.6.0", "2.1.7.0"));
		assertFalse(VersionUtils.beforeTargetVersion("2.10.0.0", "2.9.0.0"));
		assertFalse(VersionUtils.beforeTargetVersion("2.2.0.0", "2.2.0.0"));
		assertTrue(VersionUtils.beforeTargetVersion("2.2", "2.2.0.1"));
	}

}
