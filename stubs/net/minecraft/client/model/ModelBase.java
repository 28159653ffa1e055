// Stand-in for Minecraft 1.4.7's ModelBase: a model's texture size.
package net.minecraft.client.model;

public abstract class ModelBase {
	public int textureWidth = 64;
	public int textureHeight = 32;
}
