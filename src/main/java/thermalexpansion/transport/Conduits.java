package thermalexpansion.transport;

/**
 * Conduit kinds. Item damage divided by 4096 gives the kind, which is also the block metadata.
 */
public class Conduits {

	public static enum Types {
		ENERGY, LIQUID
	}

	public static final String[]	NAMES		= { "energy", "liquid" };

	public static final int			ITEM_ENERGY	= 0;
	public static final int			ITEM_LIQUID	= 4096;

}
