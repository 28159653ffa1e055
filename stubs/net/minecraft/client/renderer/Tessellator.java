// Stand-in for Minecraft 1.4.7's Tessellator: keeps where each vertex lands (GL11's translation added) and draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
	public static final Tessellator instance = new Tessellator();

	public List<double[]> vertices = new ArrayList<double[]>();

	public int draw() {
		return 0;
	}

	public void startDrawingQuads() {
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		if (GL11.compiling != null) {
			GL11.compiling.add(new double[] { x, y, z });
		} else {
			vertices.add(new double[] { x + GL11.offset[0], y + GL11.offset[1], z + GL11.offset[2] });
		}
	}
}
