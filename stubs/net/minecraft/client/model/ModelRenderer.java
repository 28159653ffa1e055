// Stand-in for Minecraft 1.4.7's ModelRenderer: a model part's pose; boxes and rendering draw nothing.
package net.minecraft.client.model;

public class ModelRenderer {
	public float rotationPointX, rotationPointY, rotationPointZ;
	public float rotateAngleX, rotateAngleY, rotateAngleZ;

	public ModelRenderer(ModelBase model, int u, int v) {
	}

	public ModelRenderer addBox(float x, float y, float z, int w, int h, int d) {
		return this;
	}

	public void setRotationPoint(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	public void render(float scale) {
	}

	public ModelRenderer setTextureSize(int w, int h) {
		return this;
	}
}
