// Stand-in for Minecraft 1.4.7's Entity: facing, sneaking and the world it lives in.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
	public World worldObj;
	public float rotationYaw;
	private boolean sneaking;

	public Entity(World world) {
		worldObj = world;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}
}
