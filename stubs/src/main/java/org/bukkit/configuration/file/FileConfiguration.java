// Stand-in for Bukkit's FileConfiguration: top-level YAML keys over SnakeYAML, each falling back to its default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Yaml yaml;
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        yaml = new Yaml(options);
        try (InputStream in = defaults; InputStream saved = file.exists() ? new FileInputStream(file) : null) {
            this.defaults = yaml.load(in);
            values = saved == null ? new LinkedHashMap<>() : yaml.load(saved);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public boolean contains(String path) {
        return values.containsKey(path) || defaults.containsKey(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /**
     * Paths are top-level keys only; Bukkit reads dotted paths as nested sections.
     */
    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Every item goes through String.valueOf, a null becoming "null"; Bukkit keeps only strings
     * and primitive wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items) {
            for (Object item : items) list.add(String.valueOf(item));
        }
        return list;
    }

    public void save(File file) {
        Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        all.putAll(values);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
            yaml.dump(all, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
