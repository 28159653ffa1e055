// Stand-in for Minecraft 1.4.7's NBTBase: a named tag that can copy itself.
package net.minecraft.nbt;

public abstract class NBTBase {
	private String name;

	public NBTBase(String name) {
		this.name = name == null ? "" : name;
	}

	public String getName() {
		return name;
	}

	public NBTBase setName(String name) {
		this.name = name == null ? "" : name;
		return this;
	}

	public abstract byte getId();

	public abstract NBTBase copy();
}
