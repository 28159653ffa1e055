// Stand-in for Minecraft 1.4.7's Tessellator: takes vertices and draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator instance = new Tessellator();

	public int draw() {
		return 0;
	}

	public void startDrawingQuads() {
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
	}
}
