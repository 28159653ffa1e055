package thermalexpansion.core.render;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

public class RenderUtils {

	static final float PI = (float) Math.PI;

	/**
	 * Rotations (X, Y, Z) that turn a model pointing along -Y towards side 0 to 5. The conduit's
	 * parts point along -Y too, so angleBaseYPos holds the same rows.
	 */
	public static final float[][] angleBaseYNeg = { { 0, 0, 0 }, { PI, 0, 0 }, { PI / 2, 0, 0 }, { -PI / 2, 0, 0 }, { 0, 0, -PI / 2 }, { 0, 0, PI / 2 } };
	public static final float[][] angleBaseYPos = angleBaseYNeg;

	/**
	 * Draws the six faces of the box, its bounds taken within a block centred on (x, y, z), as
	 * callers translate to the block's centre. The texture cell is 16 to a row of a 256 sheet.
	 * With tessellate false the caller has started and will draw the tessellator.
	 */
	public static void renderBlock(RenderBlock block, World world, int x, int y, int z, boolean doLight, boolean tessellate) {

		Tessellator tessellator = Tessellator.instance;
		double u0 = (block.texture % 16 * 16) / 256.0D;
		double v0 = (block.texture / 16 * 16) / 256.0D;
		double u1 = u0 + 16 / 256.0D;
		double v1 = v0 + 16 / 256.0D;
		double x0 = x - 0.5D + block.minX, x1 = x - 0.5D + block.maxX;
		double y0 = y - 0.5D + block.minY, y1 = y - 0.5D + block.maxY;
		double z0 = z - 0.5D + block.minZ, z1 = z - 0.5D + block.maxZ;

		if (tessellate) {
			tessellator.startDrawingQuads();
		}
		// bottom, top
		tessellator.addVertexWithUV(x0, y0, z1, u0, v1);
		tessellator.addVertexWithUV(x0, y0, z0, u0, v0);
		tessellator.addVertexWithUV(x1, y0, z0, u1, v0);
		tessellator.addVertexWithUV(x1, y0, z1, u1, v1);
		tessellator.addVertexWithUV(x1, y1, z1, u1, v1);
		tessellator.addVertexWithUV(x1, y1, z0, u1, v0);
		tessellator.addVertexWithUV(x0, y1, z0, u0, v0);
		tessellator.addVertexWithUV(x0, y1, z1, u0, v1);
		// north, south
		tessellator.addVertexWithUV(x0, y1, z0, u1, v0);
		tessellator.addVertexWithUV(x1, y1, z0, u0, v0);
		tessellator.addVertexWithUV(x1, y0, z0, u0, v1);
		tessellator.addVertexWithUV(x0, y0, z0, u1, v1);
		tessellator.addVertexWithUV(x0, y1, z1, u0, v0);
		tessellator.addVertexWithUV(x0, y0, z1, u0, v1);
		tessellator.addVertexWithUV(x1, y0, z1, u1, v1);
		tessellator.addVertexWithUV(x1, y1, z1, u1, v0);
		// west, east
		tessellator.addVertexWithUV(x0, y1, z1, u1, v0);
		tessellator.addVertexWithUV(x0, y1, z0, u0, v0);
		tessellator.addVertexWithUV(x0, y0, z0, u0, v1);
		tessellator.addVertexWithUV(x0, y0, z1, u1, v1);
		tessellator.addVertexWithUV(x1, y0, z1, u0, v1);
		tessellator.addVertexWithUV(x1, y0, z0, u1, v1);
		tessellator.addVertexWithUV(x1, y1, z0, u1, v0);
		tessellator.addVertexWithUV(x1, y1, z1, u0, v0);

		if (tessellate) {
			tessellator.draw();
		}
	}

}
