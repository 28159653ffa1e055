// Stand-in for Forge 1.4.7's Configuration: reads and writes a categorised, typed key=value file.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {

	File file;
	public Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file) {

		this.file = file;
		load();
	}

	public Property get(String category, String key, int defaultValue) {

		// Unlike Forge, here and in the boolean overload a stored value that does not parse as
		// that type is kept rather than reset to the default.
		return get(category, key, Integer.toString(defaultValue), Property.Type.INTEGER);
	}

	public Property get(String category, String key, boolean defaultValue) {

		return get(category, key, Boolean.toString(defaultValue), Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, String defaultValue) {

		return get(category, key, defaultValue, Property.Type.STRING);
	}

	Property get(String category, String key, String defaultValue, Property.Type type) {

		Map<String, Property> source = getCategory(category);
		Property prop = source.get(key);
		if (prop == null) {
			prop = new Property(key, defaultValue, type);
			source.put(key, prop);
		}
		return prop;
	}

	public Map<String, Property> getCategory(String category) {

		category = category.toLowerCase();
		Map<String, Property> source = categories.get(category);
		if (source == null) {
			source = new TreeMap<String, Property>();
			categories.put(category, source);
		}
		return source;
	}

	public boolean hasCategory(String category) {

		return categories.containsKey(category.toLowerCase());
	}

	public boolean hasKey(String category, String key) {

		return hasCategory(category) && categories.get(category.toLowerCase()).containsKey(key);
	}

	public void load() {

		categories.clear();
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists() && !file.createNewFile()) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
			try {
				Map<String, Property> current = null;
				String line;
				int lineNumber = 0;
				while ((line = reader.readLine()) != null) {
					lineNumber++;
					line = line.trim();
					if (line.isEmpty() || line.startsWith("#")) {
						continue;
					}
					if (current == null && line.endsWith("{")) {
						current = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
					} else if (current != null && line.equals("}")) {
						current = null;
					} else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
						int eq = line.indexOf('=');
						String name = unquote(line.substring(2, eq));
						current.put(name, new Property(name, line.substring(eq + 1), Property.Type.tryParse(line.charAt(0))));
					} else {
						throw new RuntimeException("Unknown line '" + line + "' in " + file + ":" + lineNumber);
					}
				}
				if (current != null) {
					throw new RuntimeException("Unclosed category in " + file);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String unquote(String name) {

		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}

	public void save() {

		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
			try {
				out.println("# Configuration file");
				out.println();
				for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
					out.println("####################");
					out.println("# " + category.getKey());
					out.println("####################");
					out.println();
					out.println(quote(category.getKey()) + " {");
					for (Property prop : category.getValue().values()) {
						out.println("    " + prop.type.id + ":" + quote(prop.name) + "=" + prop.value);
					}
					out.println("}");
					out.println();
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String quote(String name) {

		return name.matches("[A-Za-z0-9._\\-|]+") ? name : "\"" + name + "\"";
	}
}
