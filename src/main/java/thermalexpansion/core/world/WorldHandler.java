/*
 * Scatters weighted ore clusters through stone as chunks are generated. Clusters are registered
 * through addResourceCluster into one static list. For each chunk, generate walks that list and
 * starts numClusters random walks per cluster, each at a random point in the chunk with y in
 * [minY, maxY). Each walk takes clusterSize steps. At each step it swaps the block under it for a
 * weighted entry, but only where that block is stone, and then moves one block in one of six
 * directions. y stays within the band, while x and z may drift past the chunk edge.
 */
package thermalexpansion.core.world;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldHandler implements IWorldGenerator {

	public static WorldHandler instance = new WorldHandler();

	public static boolean augmentVanillaGen = false;

	static List<ResourceCluster> clusters = new ArrayList<ResourceCluster>();

	public static class ResourceEntry {

		public ItemStack stack;
		public int weight;

		public ResourceEntry(ItemStack stack, int weight) {

			this.stack = stack;
			this.weight = weight;
		}
	}

	public static class ResourceCluster {

		public List<ResourceEntry> entries;
		public int minY;
		public int maxY;
		public int numClusters;
		public int clusterSize;
		public boolean overWorldOnly = false;
		int totalWeight;

		public ResourceCluster(List<ResourceEntry> entries, int minY, int maxY, int numClusters, int clusterSize) {

			this.entries = entries;
			this.minY = minY;
			this.maxY = maxY;
			this.numClusters = numClusters;
			this.clusterSize = clusterSize;

			for (ResourceEntry entry : entries) {
				totalWeight += entry.weight;
			}
		}

		public void setOverWorldOnly() {

			overWorldOnly = true;
		}

		public ResourceEntry getRandomEntry(Random random) {

			// With weights 3 and 1, totalWeight is 4: picks 0 to 2 fall below zero at the first
			// entry, and pick 3 falls below zero at the second.
			int pick = random.nextInt(totalWeight);

			for (ResourceEntry entry : entries) {
				pick -= entry.weight;
				if (pick < 0) {
					return entry;
				}
			}
			return entries.get(0);
		}

		public void generate(World world, Random random, int x, int y, int z) {

			for (int i = 0; i < clusterSize; i++) {
				if (world.getBlockId(x, y, z) == Block.stone.blockID) {
					ItemStack stack = getRandomEntry(random).stack;
					world.setBlockAndMetadata(x, y, z, stack.itemID, stack.getItemDamage());
				}
				switch (random.nextInt(6)) {
				case 0:
					y = Math.max(minY, y - 1);
					break;
				case 1:
					y = Math.min(maxY - 1, y + 1);
					break;
				case 2:
					z--;
					break;
				case 3:
					z++;
					break;
				case 4:
					x--;
					break;
				default:
					x++;
				}
			}
		}
	}

	public static void addResourceCluster(ResourceCluster cluster) {

		clusters.add(cluster);
	}

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {

		for (ResourceCluster cluster : clusters) {
			// && binds tighter than ||, so a cluster is skipped when it is overworld-only and
			// outside dimension 0, or when its band is empty. An empty band would make the nextInt
			// below throw.
			if (cluster.overWorldOnly && world.provider.dimensionId != 0 || cluster.maxY <= cluster.minY) {
				continue;
			}
			for (int i = 0; i < cluster.numClusters; i++) {
				int x = chunkX * 16 + random.nextInt(16);
				int y = cluster.minY + random.nextInt(cluster.maxY - cluster.minY);
				int z = chunkZ * 16 + random.nextInt(16);
				cluster.generate(world, random, x, y, z);
			}
		}
	}

}
