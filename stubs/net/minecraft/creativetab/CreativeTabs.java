// Stand-in for Minecraft 1.4.7's CreativeTabs (with Forge's label constructor): a tab's label and icon.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs {
	private final String tabLabel;

	public CreativeTabs(String label) {
		tabLabel = label;
	}

	public String getTabLabel() {
		return tabLabel;
	}

	public String getTranslatedTabLabel() {
		return StatCollector.translateToLocal("itemGroup." + getTabLabel());
	}

	public abstract Item getTabIconItem();
}
