// Stand-in for Minecraft 1.4.7's NBTBase: a tag that can copy itself.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase copy();
}
