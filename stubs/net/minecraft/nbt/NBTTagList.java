// Stand-in for Minecraft 1.4.7's NBTTagList: an ordered list of tags held in memory.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tagList = new ArrayList<NBTBase>();

	public void appendTag(NBTBase tag) {
		tagList.add(tag);
	}

	public NBTBase tagAt(int index) {
		return tagList.get(index);
	}

	public int tagCount() {
		return tagList.size();
	}

	public NBTBase copy() {
		NBTTagList list = new NBTTagList();
		for (NBTBase tag : tagList) {
			list.tagList.add(tag.copy());
		}
		return list;
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagList && tagList.equals(((NBTTagList) o).tagList);
	}

	public int hashCode() {
		return tagList.hashCode();
	}
}
