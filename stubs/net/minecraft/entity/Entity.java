// Stand-in for Minecraft 1.4.7's Entity: position, facing, sneaking and the world it lives in.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
	public World worldObj;
	public double posX, posY, posZ;
	public float rotationYaw;
	private boolean sneaking;

	public Entity(World world) {
		worldObj = world;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}
}
