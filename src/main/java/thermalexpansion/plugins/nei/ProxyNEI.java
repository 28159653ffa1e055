package thermalexpansion.plugins.nei;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;

/**
 * Server proxy. With this module loaded the other modules leave their GUI registration here, so
 * the server proxies of Factory, Energy and Transport register their containers in the order
 * ProxyNEIClient uses on the client.
 */
public class ProxyNEI {

    public static boolean neiLoaded = false;
    public static Class neiModule;

    public void loadModuleNEI() {

    }

    public void addNEIHandlers(Class toAdd) {

    }

    public List getNEIHandlers() {

        return new ArrayList();
    }

    public void registerGuiInformation() {

        if (Loader.isModLoaded("ThermalExpansion|Factory")) {
            ThermalExpansionFactory.proxy.registerGuiInformation();
        }
        if (Loader.isModLoaded("ThermalExpansion|Energy")) {
            ThermalExpansionEnergy.proxy.registerGuiInformation();
        }
        if (Loader.isModLoaded("ThermalExpansion|Transport")) {
            ThermalExpansionTransport.proxy.registerGuiInformation();
        }
    }

}
