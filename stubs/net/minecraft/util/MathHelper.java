// Stand-in for Minecraft 1.4.7's MathHelper: rounding and sine.
package net.minecraft.util;

public class MathHelper {
	public static float sin(float value) {
		return (float) Math.sin(value);
	}

	public static int floor_double(double value) {
		int i = (int) value;
		return value < i ? i - 1 : i;
	}
}
