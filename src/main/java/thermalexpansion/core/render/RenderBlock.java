package thermalexpansion.core.render;

/**
 * A box for RenderUtils: texture index, texture file and bounds within the block.
 */
public class RenderBlock {

	public int texture = 0;
	public String textureFile;

	public double minX = 0.0D;
	public double maxX = 1.0D;
	public double minY = 0.0D;
	public double maxY = 1.0D;
	public double minZ = 0.0D;
	public double maxZ = 1.0D;

	/**
	 * Min/max pairs for X, then Y, then Z.
	 */
	public void setBlockBounds(double minX, double maxX, double minY, double maxY, double minZ, double maxZ) {

		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.minZ = minZ;
		this.maxZ = maxZ;
	}

}
