/*
 * Adds the NEI integration module, which loads after the core module and does its work in
 * post-init. There it loads the NEI plugin through its side-specific proxy and then registers GUI
 * information. Like the other modules, it brackets that work with ConfigHandler.addModule and
 * removeModule.
 */
package thermalexpansion;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.plugins.nei.ProxyNEI;

@Mod(name = "Thermal Expansion: NEI", version = "2.2.0.0", modid = "ThermalExpansion|NEI", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionNEI {

	@SidedProxy(clientSide = "thermalexpansion.plugins.nei.ProxyNEIClient", serverSide = "thermalexpansion.plugins.nei.ProxyNEI")
	public static ProxyNEI proxy;

	@Mod.Instance("ThermalExpansion|NEI")
	public static ThermalExpansionNEI instance;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		ConfigHandler.addModule();
	}

	@Mod.Init
	public void initialize(FMLInitializationEvent event) {

	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {

		proxy.loadModuleNEI();
		proxy.registerGuiInformation();

		// Closes the addModule call made in preInit.
		ConfigHandler.removeModule();
	}

}
