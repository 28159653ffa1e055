// Stand-in for Minecraft 1.4.7's ModelRenderer: a model part's pose and boxes; render hands the posed corners to the Tessellator.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class ModelRenderer {
	public float rotationPointX, rotationPointY, rotationPointZ;
	public float rotateAngleX, rotateAngleY, rotateAngleZ;
	List<float[]> boxes = new ArrayList<float[]>();

	public ModelRenderer(ModelBase model, int u, int v) {
	}

	public ModelRenderer addBox(float x, float y, float z, int w, int h, int d) {
		boxes.add(new float[] { x, y, z, x + w, y + h, z + d });
		return this;
	}

	public void setRotationPoint(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	/** Turns each corner about X, then Y, then Z, as GL applies the pose, and moves it to the rotation point. */
	public void render(float scale) {
		double sx = Math.sin(rotateAngleX), cx = Math.cos(rotateAngleX), sy = Math.sin(rotateAngleY), cy = Math.cos(rotateAngleY);
		double sz = Math.sin(rotateAngleZ), cz = Math.cos(rotateAngleZ);
		for (float[] b : boxes) {
			for (int i = 0; i < 8; i++) {
				double x = b[(i & 1) * 3], y = b[1 + (i & 2) / 2 * 3], z = b[2 + (i & 4) / 4 * 3];
				double y1 = y * cx - z * sx, z1 = y * sx + z * cx;
				double x2 = x * cy + z1 * sy, z2 = z1 * cy - x * sy;
				double x3 = x2 * cz - y1 * sz, y3 = x2 * sz + y1 * cz;
				Tessellator.instance.addVertexWithUV((x3 + rotationPointX) * scale, (y3 + rotationPointY) * scale, (z2 + rotationPointZ) * scale, 0, 0);
			}
		}
	}

	public ModelRenderer setTextureSize(int w, int h) {
		return this;
	}
}
