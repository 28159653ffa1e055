// Stand-in for Minecraft 1.4.7's IChunkProvider: the chunk source handed to world generators.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
