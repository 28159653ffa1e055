// Stand-in for Minecraft 1.4.7's NBTTagCompound: named values held in memory, deep copies.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	/**
	 * Values are kept as plain boxed objects rather than typed tag objects, and setTag does not
	 * give the stored tag its key as a name, as Minecraft does.
	 */
	private final Map<String, Object> tagMap = new HashMap<String, Object>();

	public void setTag(String key, NBTBase tag) {
		tagMap.put(key, tag);
	}

	public void setByte(String key, byte value) {
		tagMap.put(key, value);
	}

	public void setShort(String key, short value) {
		tagMap.put(key, value);
	}

	public void setInteger(String key, int value) {
		tagMap.put(key, value);
	}

	public void setFloat(String key, float value) {
		tagMap.put(key, value);
	}

	public void setString(String key, String value) {
		tagMap.put(key, value);
	}

	public void setByteArray(String key, byte[] value) {
		tagMap.put(key, value);
	}

	public void setBoolean(String key, boolean value) {
		setByte(key, (byte) (value ? 1 : 0));
	}

	public boolean hasKey(String key) {
		return tagMap.containsKey(key);
	}

	public byte getByte(String key) {
		return tagMap.containsKey(key) ? (Byte) tagMap.get(key) : 0;
	}

	public short getShort(String key) {
		return tagMap.containsKey(key) ? (Short) tagMap.get(key) : 0;
	}

	public int getInteger(String key) {
		return tagMap.containsKey(key) ? (Integer) tagMap.get(key) : 0;
	}

	public float getFloat(String key) {
		return tagMap.containsKey(key) ? (Float) tagMap.get(key) : 0;
	}

	public String getString(String key) {
		return tagMap.containsKey(key) ? (String) tagMap.get(key) : "";
	}

	public byte[] getByteArray(String key) {
		return tagMap.containsKey(key) ? (byte[]) tagMap.get(key) : new byte[0];
	}

	public NBTTagCompound getCompoundTag(String key) {
		return tagMap.containsKey(key) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
	}

	public NBTTagList getTagList(String key) {
		return tagMap.containsKey(key) ? (NBTTagList) tagMap.get(key) : new NBTTagList();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public NBTBase copy() {
		NBTTagCompound tag = new NBTTagCompound();
		for (Map.Entry<String, Object> e : tagMap.entrySet()) {
			Object v = e.getValue();
			if (v instanceof NBTBase) {
				v = ((NBTBase) v).copy();
			} else if (v instanceof byte[]) {
				v = ((byte[]) v).clone();
			}
			tag.tagMap.put(e.getKey(), v);
		}
		return tag;
	}

	public boolean equals(Object o) {
		if (!(o instanceof NBTTagCompound) || !tagMap.keySet().equals(((NBTTagCompound) o).tagMap.keySet())) {
			return false;
		}
		for (String key : tagMap.keySet()) {
			if (!Arrays.deepEquals(new Object[] { tagMap.get(key) }, new Object[] { ((NBTTagCompound) o).tagMap.get(key) })) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		return tagMap.keySet().hashCode();
	}
}
