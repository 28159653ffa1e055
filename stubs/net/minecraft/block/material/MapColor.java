// Stand-in for Minecraft 1.4.7's MapColor: the map colours blocks name.
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor clothColor = new MapColor();
	public static final MapColor woodColor = new MapColor();
}
