package thermalexpansion.plugins.nei;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.item.ItemTE;

/**
 * Loaded by name from ProxyNEIClient. TickHandlerNEI runs registerHandlers and hideItems on each
 * world change.
 */
public class MainModule {

    public static boolean init() {

        return Loader.isModLoaded("NotEnoughItems");
    }

    /**
     * Tells NEI which damage values of the multi-item components and materials exist.
     */
    public static void registerHandlers() {

        API.setItemDamageVariants(ThermalExpansion.itemComponent.itemID, getShownDamages(ThermalExpansion.itemComponent));
        API.setItemDamageVariants(ThermalExpansion.itemMaterial.itemID, getShownDamages(ThermalExpansion.itemMaterial));
    }

    /**
     * The liquids are hidden from players, so NEI does not list them either.
     */
    public static void hideItems() {

        API.hideItem(ThermalExpansion.itemLiquid.itemID);
    }

    static List getShownDamages(ItemTE item) {

        List damages = new ArrayList();

        for (Integer damage : item.itemMap.keySet()) {
            if (!item.itemMap.get(damage).hidden) {
                damages.add(damage);
            }
        }
        return damages;
    }

}
