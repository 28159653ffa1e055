// Stand-in for Minecraft 1.4.7's EnumRarity: the colour class of an item name.
package net.minecraft.item;

public enum EnumRarity {
	common(15, "Common"), uncommon(14, "Uncommon"), rare(11, "Rare"), epic(13, "Epic");

	public final int rarityColor;
	public final String rarityName;

	private EnumRarity(int color, String name) {
		rarityColor = color;
		rarityName = name;
	}
}
