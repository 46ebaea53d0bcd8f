/*
 * Loads rules that map blocks or block tags to a label and a number, and answers lookups for a
 * given block state. loadAllRules rebuilds one shared map, first from resource pack files and then
 * from a config file. Config rules replace pack rules that have the same key. getRuleDisplay tries
 * an exact block id first, then the tag rules in map order. buildDisplay turns the matching rule
 * into a label and a value, taken from a block integer property, a fixed number or the default of
 * 15.
 */
package net.mcreator.applestat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.fml.loading.FMLPaths;

public class RedstoneRuleManager {
    private static final String CONFIG_FILE = "applestat/redstone_rules.json";
    /**
     * Keys are "block:<id>" or "tag:<id>". Putting an existing key again replaces its rule but
     * keeps its original position, and that position sets the order in which tags are tried.
     */
    private static final Map<String, Rule> ruleMap = new LinkedHashMap<>();

    public static class Rule {
        public Match match;
        public String display;      // отображаемый текст
        public String property;     // имя свойства (например "mode", "power")
        /**
         * Used when no property is named, or when the named one is not an integer property on the
         * state.
         */
        public Integer fixed;       // фиксированное значение, если свойство не найдено

        /**
         * When both block and tag are set, the block wins. A null key means the rule is dropped
         * during loading.
         */
        public String getKey() {
            if (match == null) return null;
            if (match.block != null) return "block:" + match.block;
            if (match.tag != null) return "tag:" + match.tag;
            return null;
        }
    }

    public static class Match {
        public String block;        // ID блока, например "minecraft:repeater"
        /**
         * A leading '#' is allowed and is stripped at lookup time.
         */
        public String tag;          // ID тега, например "#minecraft:wool"
    }

    public static void loadAllRules() {
        // Cleared first so that a reload does not keep rules that were removed.
        ruleMap.clear();

        // Загрузка из ресурспаков
        try {
            Minecraft mc = Minecraft.m_91087_();
            // Returning here ends the whole method, so the config file is not read either.
            if (mc == null) return;

            ResourceManager rm = mc.m_91098_();
            // Asks the resource manager for every resource under the applestat folder whose path
            // ends in redstone_rules.json, across all loaded packs.
            Map<ResourceLocation, Resource> resources = rm.m_214159_("applestat",
                path -> path.m_135815_().endsWith("redstone_rules.json"));

            for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
                // Each file has its own try, so one malformed file is logged and skipped without
                // stopping the rest.
                try (Reader reader = new InputStreamReader(entry.getValue().m_215507_())) {
                    List<Rule> rules = parseRules(reader);
                    for (Rule r : rules) {
                        String key = r.getKey();
                        if (key != null) ruleMap.put(key, r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Загрузка из конфига
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        if (configFile.exists()) {
            try (Reader reader = new FileReader(configFile)) {
                List<Rule> rules = parseRules(reader);
                for (Rule r : rules) {
                    String key = r.getKey();
                    if (key != null) ruleMap.put(key, r);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no config file present, an empty rules file is written for users to edit, and
            // no config rules apply on this load.
            try {
                Files.createDirectories(configPath.getParent());
                String defaultJson = "{\n  \"rules\": []\n}";
                try (FileWriter writer = new FileWriter(configFile)) {
                    writer.write(defaultJson);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static List<Rule> parseRules(Reader reader) {
        Gson gson = new GsonBuilder().create();
        ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
        // An empty document or a missing "rules" field gives an empty list, never null.
        return wrapper != null && wrapper.rules != null ? wrapper.rules : new ArrayList<>();
    }

    private static class ConfigWrapper {
        List<Rule> rules;
    }

    /**
     * Returns a two-element array of label and value text, or null when no rule matches.
     */
    public static String[] getRuleDisplay(BlockState state) {
        Block block = state.m_60734_();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(block);
        String key = "block:" + blockId.toString();
        Rule rule = ruleMap.get(key);
        if (rule != null) {
            return buildDisplay(state, rule);
        }

        // Поиск по тегу
        for (Map.Entry<String, Rule> entry : ruleMap.entrySet()) {
            if (entry.getKey().startsWith("tag:")) {
                String tagStr = entry.getKey().substring(4);
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                try {
                    // An invalid id throws, and the catch below skips that rule.
                    ResourceLocation tagLoc = new ResourceLocation(tagStr);
                    TagKey<Block> tagKey = TagKey.m_203882_(BuiltInRegistries.f_256975_.m_123023_(), tagLoc);
                    if (state.m_204336_(tagKey)) {
                        return buildDisplay(state, entry.getValue());
                    }
                } catch (Exception ignored) {}
            }
        }
        return null;
    }

    /**
     * For example, property "power" with value 7 on the state gives [display, "7"]. An absent or
     * non-integer property with fixed 3 gives "3". With neither, the result is "15".
     */
    private static String[] buildDisplay(BlockState state, Rule rule) {
        int value = 15;
        if (rule.property != null) {
            var prop = getProperty(state, rule.property);
            if (prop instanceof IntegerProperty intProp && state.m_61138_(intProp)) {
                value = state.m_61143_(intProp);
            } else if (rule.fixed != null) {
                value = rule.fixed;
            }
        } else if (rule.fixed != null) {
            value = rule.fixed;
        }
        return new String[]{ rule.display, String.valueOf(value) };
    }

    /**
     * A linear search over the state's properties by name; returns null when none matches.
     */
    private static Property<?> getProperty(BlockState state, String name) {
        for (var prop : state.m_61147_()) {
            if (prop.m_61708_().equals(name)) return prop;
        }
        return null;
    }
}
