// Stand-in for Minecraft 1.4.7's EnumRarity: the colour class of an item name.
package net.minecraft.item;

public enum EnumRarity {
	common, uncommon, rare, epic
}
