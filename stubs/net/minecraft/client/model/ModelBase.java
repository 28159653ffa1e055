// Stand-in for Minecraft 1.4.7's ModelBase: the model its parts belong to.
package net.minecraft.client.model;

public abstract class ModelBase {
}
