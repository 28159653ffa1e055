// Stand-in for Minecraft 1.4.7's Material: the block materials named.
package net.minecraft.block.material;

public class Material {
	public static final Material wood = new Material(MapColor.woodColor);
	public static final Material rock = new Material(MapColor.stoneColor);
	public static final Material iron = new Material(MapColor.ironColor);
	public static final Material water = new Material(MapColor.waterColor);
	public static final Material lava = new Material(MapColor.tntColor);
	public static final Material plants = new Material(MapColor.foliageColor);
	public static final Material sand = new Material(MapColor.sandColor);
	public static final Material cloth = new Material(MapColor.clothColor);
	public static final Material circuits = new Material(MapColor.airColor);
	public static final Material glass = new Material(MapColor.airColor);
	public static final Material ice = new Material(MapColor.iceColor);
	public static final Material cactus = new Material(MapColor.foliageColor);

	public Material(MapColor color) {
	}
}
