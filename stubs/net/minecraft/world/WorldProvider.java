// Stand-in for Minecraft 1.4.7's WorldProvider: the world's dimension.
package net.minecraft.world;

public class WorldProvider {
	public int dimensionId;
}
