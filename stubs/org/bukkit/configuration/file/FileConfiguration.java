// Stand-in for Bukkit's FileConfiguration and its options: a YAML file read and written through
// snakeyaml, with dotted paths nested at the dots.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private Map<Object, Object> root = new LinkedHashMap<Object, Object>();

	/** Reads the file when it exists; otherwise the configuration starts empty. */
	public FileConfiguration(File file) {
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				Map<Object, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					root = loaded;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/** With true, each default whose path holds no value is copied in. */
	@SuppressWarnings("unchecked")
	public FileConfiguration copyDefaults(boolean copy) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			if (!copy || getString(entry.getKey()) != null) {
				continue;
			}
			String[] keys = entry.getKey().split("\\.");
			Map<Object, Object> node = root;
			for (int i = 0; i < keys.length - 1; i++) {
				node = (Map<Object, Object>) node.computeIfAbsent(keys[i],
						k -> new LinkedHashMap<Object, Object>());
			}
			node.put(keys[keys.length - 1], entry.getValue());
		}
		return this;
	}

	/** The value at a dotted path as text, or null; a key written unquoted (13:) is found too. */
	public String getString(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			Object next = null;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key)) {
					next = entry.getValue();
				}
			}
			node = next;
		}
		return node == null ? null : node.toString();
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
