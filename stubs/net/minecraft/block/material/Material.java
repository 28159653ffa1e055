// Stand-in for Minecraft 1.4.7's Material: the block materials named.
package net.minecraft.block.material;

public class Material {
	public static final Material wood = new Material(null);
	public static final Material rock = new Material(null);
	public static final Material iron = new Material(null);
	public static final Material water = new Material(null);
	public static final Material lava = new Material(null);
	public static final Material plants = new Material(null);
	public static final Material sand = new Material(null);
	public static final Material cloth = new Material(null);
	public static final Material circuits = new Material(null);
	public static final Material glass = new Material(null);
	public static final Material ice = new Material(null);
	public static final Material cactus = new Material(null);

	/**
	 * The colour is ignored and no properties are kept here; Minecraft's materials carry both.
	 */
	public Material(MapColor color) {
	}
}
