// Stand-in for Minecraft 1.4.7's MapColor: the map colours blocks name.
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor airColor = new MapColor();
	public static final MapColor sandColor = new MapColor();
	public static final MapColor clothColor = new MapColor();
	public static final MapColor tntColor = new MapColor();
	public static final MapColor iceColor = new MapColor();
	public static final MapColor ironColor = new MapColor();
	public static final MapColor foliageColor = new MapColor();
	public static final MapColor stoneColor = new MapColor();
	public static final MapColor waterColor = new MapColor();
	public static final MapColor woodColor = new MapColor();
}
