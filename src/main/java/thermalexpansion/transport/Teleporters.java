package thermalexpansion.transport;

/**
 * Teleporter kinds; the ordinal is the block metadata and item damage.
 */
public class Teleporters {

	public static enum Types {
		ENERGY, LIQUID, ITEM
	}

	public static final String[]	NAMES	= { "energy", "liquid", "item" };

}
