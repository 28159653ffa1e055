// Stand-in for Minecraft 1.4.7's Vec3: a position vector.
package net.minecraft.util;

public class Vec3 {
	public double xCoord;
	public double yCoord;
	public double zCoord;

	public static Vec3 createVectorHelper(double x, double y, double z) {
		Vec3 v = new Vec3();
		v.xCoord = x;
		v.yCoord = y;
		v.zCoord = z;
		return v;
	}
}
