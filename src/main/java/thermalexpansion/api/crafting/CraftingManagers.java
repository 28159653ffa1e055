package thermalexpansion.api.crafting;

/**
 * Filled by the Factory module in init; null while it is absent.
 */
public class CraftingManagers {

	public static IFurnaceManager furnaceManager;
	public static ICrucibleManager crucibleManager;
	public static IPulverizerManager pulverizerManager;
	public static ISawmillManager sawmillManager;
	public static ISmelterManager smelterManager;
	public static ITransposerManager transposerManager;

}
