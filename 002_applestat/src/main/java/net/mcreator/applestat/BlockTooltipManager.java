/*
 * Maps a block state to a short tooltip string. loadConfig fills the shared static rule list from
 * a JSON file under the Forge config directory; when that file is absent it first creates it from
 * a bundled resource, or from a minimal empty-rules JSON. getTooltip walks those rules in order
 * and falls back to a tool-and-tier label derived from mining tags. Every load failure leaves the
 * rule list empty rather than unset, so getTooltip can run before or after a load, and printRules
 * logs whatever list is current.
 */
package net.mcreator.applestat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Block tooltip manager – config‑driven, JSON only.
 * Rules are read from applestat/block_tooltips.json; blocks without a matching rule
 * get a tooltip generated from the standard mining tags.
 */
public class BlockTooltipManager {

    private static final Logger LOGGER = LogManager.getLogger("applestat");
    /**
     * Resolved against the Forge config directory, so the file sits in an applestat subfolder
     * there; that folder is created on the first load that finds the file missing.
     */
    private static final String CONFIG_FILE = "applestat/block_tooltips.json";

    /**
     * Replaced as a whole on each load and never mutated in place; the order of its entries
     * decides which rule wins in getTooltip.
     */
    private static List<Rule> rules = new ArrayList<>();

    // -------------------- Data Models --------------------
    public static class Rule {
        /**
         * A rule with a null match or a null tooltip is skipped during lookup but is still counted
         * and printed by printRules.
         */
        public Match match;
        public String tooltip;
    }

    /**
     * Both fields may be set: the block ID is tested first, and the tag is still tried when the
     * block ID differs or cannot be parsed.
     */
    public static class Match {
        public String block;   // block ID e.g. "minecraft:stone"
        public String tag;     // block tag e.g. "#minecraft:mineable/pickaxe"
    }

    // -------------------- Config Loading --------------------
    public static void loadConfig() {
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();

        if (!configFile.exists()) {
            // Extract default config from mod resources into config directory
            try {
                // Parent directories are created first so that Files.copy and the fallback writer
                // can succeed on a fresh setup. Any IOException in this branch ends the load with
                // zero rules.
                Files.createDirectories(configPath.getParent());
                try (InputStream in = BlockTooltipManager.class.getResourceAsStream("/assets/applestat/default_tooltips.json")) {
                    if (in != null) {
                        // The bundled resource is copied byte for byte, so it must contain a
                        // top-level rules array for any rules to load.
                        Files.copy(in, configPath);
                        LOGGER.info("Default config copied to: " + configPath);
                    } else {
                        // Fallback: write a minimal empty JSON
                        writeDefaultConfig(configFile);
                        LOGGER.info("Fallback default config written to: " + configPath);
                    }
                }
            } catch (IOException e) {
                LOGGER.error("Failed to create default config: ", e);
                rules = new ArrayList<>();
                return;
            }
        }

        // Now load the file
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Reader reader = new FileReader(configFile, StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file and leaves rules null when the key is absent;
            // both cases end in the empty-list branch below.
            ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
            if (wrapper != null && wrapper.rules != null) {
                rules = wrapper.rules;
                LOGGER.info("Loaded " + rules.size() + " rules from config.");
            } else {
                rules = new ArrayList<>();
                LOGGER.warn("Config file is empty or invalid, using empty rules.");
            }
        } catch (IOException | JsonSyntaxException e) {
            // Malformed JSON arrives here as a JsonSyntaxException, so a broken edit clears all
            // rules instead of keeping the previously loaded ones.
            LOGGER.error("Failed to load config: ", e);
            rules = new ArrayList<>();
        }
    }

    /**
     * Mirrors the top-level JSON object. Only its rules array is read, and Gson ignores any other
     * keys.
     */
    private static class ConfigWrapper {
        List<Rule> rules;
    }

    // Write a minimal default config (used only if resource extraction fails)
    private static void writeDefaultConfig(File file) throws IOException {
        // This text parses to a wrapper with an empty list, so a fallback file yields zero rules
        // and every tooltip then comes from tags.
        String defaultJson = "{\n" +
                "  \"rules\": []\n" +
                "}";
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(defaultJson);
        }
    }

    // -------------------- Tooltip Generation --------------------
    /**
     * Scenario based tooltip generation.
     * Returns a tooltip string based on the block state (direct or tag properties).
     * If no direct rule matches, generates from common block tags.
     */
    public static String getTooltip(BlockState state) {
        // The first matching rule in list order wins. If an earlier tag rule covers a block that a
        // later block rule names, the tag rule's tooltip is returned. When nothing matches, or the
        // list is empty, the tag-based generator runs and may still return null.
        Block block = state.m_60734_();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(block);

        // 1. Direct rule match
        for (Rule rule : rules) {
            if (rule.match == null || rule.tooltip == null) continue;

            if (rule.match.block != null) {
                ResourceLocation ruleBlockId = null;
                try {
                    // A bare path such as "stone" gets the minecraft namespace. Strings the
                    // constructor rejects are swallowed, which skips the block test for this rule
                    // only.
                    ruleBlockId = new ResourceLocation(rule.match.block);
                } catch (Exception ignored) {}
                if (ruleBlockId != null && ruleBlockId.equals(blockId)) {
                    return rule.tooltip;
                }
            }

            if (rule.match.tag != null) {
                String tagStr = rule.match.tag;
                // One leading # is stripped, so "#minecraft:mineable/pickaxe" and
                // "minecraft:mineable/pickaxe" name the same tag.
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                ResourceLocation tagId = null;
                try {
                    tagId = new ResourceLocation(tagStr);
                } catch (Exception ignored) {}
                if (tagId != null) {
                    // The tag key is rebuilt on every call for every tag rule, and the state is
                    // then tested against that key.
                    TagKey<Block> tagKey = TagKey.m_203882_(BuiltInRegistries.f_256975_.m_123023_(), tagId);
                    if (state.m_204336_(tagKey)) {
                        return rule.tooltip;
                    }
                }
            }
        }

        // 2. Scenario based generation from common tags
        return generateTooltipFromTags(state);
    }

    /**
     * Generates a tooltip description from standard block tags.
     */
    private static String generateTooltipFromTags(BlockState state) {
        // Tool tags are tested in a fixed order and the first hit wins; a state in none of the
        // four returns null, so no tooltip is shown. The tier falls back to "Any" when none of the
        // three tier tags match. For example, a state with the first tool tag and the second tier
        // tag gives "Pickaxe (Iron+)".
        String tool = null;
        String tier = null;

        if (state.m_204336_(BlockTags.f_144282_)) tool = "Pickaxe";
        else if (state.m_204336_(BlockTags.f_144280_)) tool = "Axe";
        else if (state.m_204336_(BlockTags.f_144283_)) tool = "Shovel";
        else if (state.m_204336_(BlockTags.f_144281_)) tool = "Hoe";
        else return null;

        if (state.m_204336_(BlockTags.f_144284_)) tier = "Diamond+";
        else if (state.m_204336_(BlockTags.f_144285_)) tier = "Iron+";
        else if (state.m_204336_(BlockTags.f_144286_)) tier = "Stone+";
        else tier = "Any";

        return tool + " (" + tier + ")";
    }

    // -------------------- Utility --------------------
    public static void printRules() {
        LOGGER.info("=== BlockTooltipManager Rules (" + rules.size() + ") ===");
        for (Rule rule : rules) {
            // A rule with both fields prints as "block:..., tag:..."; a null match prints an empty
            // match part, and a null tooltip prints as null.
            String matchStr = "";
            if (rule.match != null) {
                if (rule.match.block != null) matchStr += "block:" + rule.match.block;
                if (rule.match.tag != null) matchStr += (matchStr.isEmpty() ? "" : ", ") + "tag:" + rule.match.tag;
            }
            LOGGER.info("  " + matchStr + " → \"" + rule.tooltip + "\"");
        }
    }
}
