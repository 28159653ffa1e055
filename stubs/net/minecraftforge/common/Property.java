// Stand-in for Forge 1.4.7's Property: one typed key=value entry of a configuration file.
package net.minecraftforge.common;

public class Property {

	public enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B');

		final char id;

		Type(char id) {

			this.id = id;
		}

		static Type tryParse(char id) {

			for (Type type : values()) {
				if (type.id == id) {
					return type;
				}
			}
			return STRING;
		}
	}

	String name;
	public String value;
	Type type;

	public Property(String name, String value, Type type) {

		this.name = name;
		this.value = value;
		this.type = type;
	}

	public void setName(String name) {

		this.name = name;
	}

	public int getInt(int defaultValue) {

		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getBoolean(boolean defaultValue) {

		// Unlike Forge, which lowercases the value first, only lowercase true or false parse here.
		return "true".equals(value) || "false".equals(value) ? Boolean.parseBoolean(value) : defaultValue;
	}
}
