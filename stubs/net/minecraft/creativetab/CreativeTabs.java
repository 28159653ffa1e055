// Stand-in for Minecraft 1.4.7's CreativeTabs (with Forge's label constructor): tabs, labels and icons.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public class CreativeTabs {
	public static CreativeTabs[] creativeTabArray = new CreativeTabs[12];
	private final int tabIndex;
	private final String tabLabel;

	public CreativeTabs(String label) {
		this(getNextID(), label);
	}

	public CreativeTabs(int index, String label) {
		if (index >= creativeTabArray.length) {
			CreativeTabs[] tabs = new CreativeTabs[index + 1];
			System.arraycopy(creativeTabArray, 0, tabs, 0, creativeTabArray.length);
			creativeTabArray = tabs;
		}
		tabIndex = index;
		tabLabel = label;
		creativeTabArray[index] = this;
	}

	public static int getNextID() {
		return creativeTabArray.length;
	}

	public String getTabLabel() {
		return tabLabel;
	}

	public String getTranslatedTabLabel() {
		return StatCollector.translateToLocal("itemGroup." + getTabLabel());
	}

	public Item getTabIconItem() {
		return Item.itemsList[getTabIconItemIndex()];
	}

	public int getTabIconItemIndex() {
		return 1;
	}
}
