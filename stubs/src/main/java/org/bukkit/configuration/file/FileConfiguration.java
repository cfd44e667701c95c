package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API
public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	private Map<String, Object> section(String[] keys) {
		Map<String, Object> section = values;
		for(int i = 0; i < keys.length - 1; i++) {
			section.putIfAbsent(keys[i], new LinkedHashMap<>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		return section;
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		return section(keys).get(keys[keys.length - 1]);
	}

	/**
	 * Without copyDefaults(true) the default is dropped here, unlike Bukkit, which keeps defaults
	 * so that getters fall back to them.
	 */
	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		if(copyDefaults) {
			section(keys).putIfAbsent(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		return get(path).toString();
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}

	void load(File file) {
		try {
			values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (IOException e) {
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}
}
