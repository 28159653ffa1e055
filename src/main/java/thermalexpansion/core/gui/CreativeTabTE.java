/*
 * Defines the mod's creative-inventory tab under the id "thermalexpansion", showing the wrench
 * item as its icon. The label methods run only on the client, and the shown title comes from a
 * localization key.
 */
package thermalexpansion.core.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.Utils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CreativeTabTE extends CreativeTabs {

	public CreativeTabTE() {

		super("thermalexpansion");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Item getTabIconItem() {

		return ThermalExpansion.itemWrench;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getTabLabel() {

		// Returns a key fragment rather than display text; getTranslatedTabLabel builds the full
		// key from it.
		return "creativeTabName";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getTranslatedTabLabel() {

		// The key handed to Utils.localize is "gui." plus getTabLabel(), which gives "gui.creativeTabName".
		return Utils.localize("gui." + this.getTabLabel());
	}

}
