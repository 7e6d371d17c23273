// Stand-in for a configuration kept in a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private final File file;

    public FileConfiguration(File file) {
        super(read(file));
        this.file = file;
    }

    private static Map<String, Object> read(File file) {
        if (!file.exists()) return new LinkedHashMap<>();
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object root = new Yaml().load(in);
            // A top level that is not a map gives an empty configuration here, where Bukkit's
            // YamlConfiguration throws InvalidConfigurationException.
            return root instanceof Map ? textKeys((Map<?, ?>) root) : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Keys become text at every level, so a numeric key such as an NPC id reads as "3". */
    private static Map<String, Object> textKeys(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object value = e.getValue();
            copy.put(String.valueOf(e.getKey()), value instanceof Map ? textKeys((Map<?, ?>) value) : value);
        }
        return copy;
    }

    /**
     * Unlike Bukkit, which saves through save(File), this writes back to the file it was read
     * from.
     */
    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
