// Stand-in for Forge's ForgeDirection: the six sides of a block and their offsets.
package net.minecraftforge.common;

public enum ForgeDirection {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	public static final ForgeDirection[] VALID_DIRECTIONS = { DOWN, UP, NORTH, SOUTH, WEST, EAST };

	ForgeDirection(int x, int y, int z) {

		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	public static ForgeDirection getOrientation(int id) {

		return id >= 0 && id < VALID_DIRECTIONS.length ? VALID_DIRECTIONS[id] : UNKNOWN;
	}

	public ForgeDirection getOpposite() {

		return this == UNKNOWN ? UNKNOWN : VALID_DIRECTIONS[ordinal() ^ 1];
	}
}
