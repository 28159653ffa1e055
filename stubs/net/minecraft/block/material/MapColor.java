// Stand-in for Minecraft 1.4.7's MapColor: the map colours blocks name.
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor airColor = new MapColor(0);
	public static final MapColor sandColor = new MapColor(2);
	public static final MapColor clothColor = new MapColor(3);
	public static final MapColor tntColor = new MapColor(4);
	public static final MapColor iceColor = new MapColor(5);
	public static final MapColor ironColor = new MapColor(6);
	public static final MapColor foliageColor = new MapColor(7);
	public static final MapColor stoneColor = new MapColor(11);
	public static final MapColor waterColor = new MapColor(12);
	public static final MapColor woodColor = new MapColor(13);
	public final int colorIndex;

	public MapColor(int index) {
		colorIndex = index;
	}
}
