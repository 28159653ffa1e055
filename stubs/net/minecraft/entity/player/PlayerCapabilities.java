// Stand-in for Minecraft 1.4.7's PlayerCapabilities: creative mode.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean isCreativeMode;
}
