/*
 * Item whose damage values are registered subtypes, each with a name, an icon index, a rarity and
 * a hidden flag. addItem records an entry under its damage number and returns a one-item stack of
 * it. Icon, name, rarity and the creative listing all look the entry up by damage and fall back
 * when there is none.
 */
package thermalexpansion.core.item;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.Utils;

public class ItemTE extends Item {

	public static class ItemEntry {

		public String name;
		public int iconIndex;
		public int rarity;
		public boolean hidden;

		public ItemEntry(String name, int iconIndex, int rarity, boolean hidden) {

			this.name = name;
			this.iconIndex = iconIndex;
			this.rarity = rarity;
			this.hidden = hidden;
		}
	}

	/**
	 * TreeMap keeps the creative list in damage order; adding the same number again replaces its
	 * entry.
	 */
	public Map<Integer, ItemEntry> itemMap = new TreeMap<Integer, ItemEntry>();
	/**
	 * Set by hide; after that no subtypes go in the creative list at all.
	 */
	boolean isHidden = false;

	public ItemTE(int itemId) {

		this(itemId, PropsCore.textureItems);
	}

	public ItemTE(int itemId, String textureFile) {

		super(itemId);
		setHasSubtypes(true);
		setMaxDamage(0);
		setTextureFile(textureFile);
	}

	public ItemStack addItem(int number, int iconIndex, String name, int rarity, boolean hidden) {

		itemMap.put(number, new ItemEntry(name, iconIndex, rarity, hidden));
		return new ItemStack(this, 1, number);
	}

	public ItemStack addItem(int number, int iconIndex, String name) {

		return addItem(number, iconIndex, name, 0, false);
	}

	public ItemStack addItem(int number, int iconIndex, String name, boolean hidden) {

		return addItem(number, iconIndex, name, 0, hidden);
	}

	public ItemStack addItem(int number, int iconIndex, String name, int rarity) {

		return addItem(number, iconIndex, name, rarity, false);
	}

	public void hide() {

		isHidden = true;
	}

	@Override
	public int getIconFromDamage(int damage) {

		ItemEntry entry = itemMap.get(damage);
		// Unregistered damage uses icon 0.
		return entry == null ? 0 : entry.iconIndex;
	}

	@Override
	public String getItemNameIS(ItemStack stack) {

		ItemEntry entry = itemMap.get(stack.getItemDamage());
		// An unregistered damage falls back to the base Item name; a registered one gives item.
		// followed by its name.
		return entry == null ? super.getItemNameIS(stack) : "item." + entry.name;
	}

	@Override
	public String getItemDisplayName(ItemStack stack) {

		return Utils.localize(getItemNameIS(stack));
	}

	@Override
	public EnumRarity getRarity(ItemStack stack) {

		ItemEntry entry = itemMap.get(stack.getItemDamage());
		// rarity indexes EnumRarity.values(), so 0 is the first value and an index past the end
		// throws.
		return EnumRarity.values()[entry == null ? 0 : entry.rarity];
	}

	@Override
	public void getSubItems(int id, CreativeTabs tab, List list) {

		if (isHidden) {
			return;
		}
		// Entries flagged hidden still exist and work but are left out of the list.
		for (Map.Entry<Integer, ItemEntry> entry : itemMap.entrySet()) {
			if (!entry.getValue().hidden) {
				list.add(new ItemStack(this, 1, entry.getKey()));
			}
		}
	}

}
