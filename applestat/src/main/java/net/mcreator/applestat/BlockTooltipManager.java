/*
 * Produces a short HUD line for the block under the crosshair. loadConfig copies a versioned
 * default JSON from the mod's resources into the config directory when no file exists, then parses
 * it into the static rules list. getBlockTooltip resolves the targeted BlockState and hands it to
 * getTooltip. getTooltip returns the tooltip of the first rule matching by block id or tag, and
 * otherwise a tool-and-tier string built from block tags. Until loadConfig runs, rules is an empty
 * list and only the tag-based fallback applies.
 */
package net.mcreator.applestat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockTooltipManager {
    private static final Logger LOGGER = LogManager.getLogger("applestat");

    // 配置版本号，同时用于配置文件名和默认配置资源名
    private static final String CONFIG_VERSION = "v1.4.12c";
    /**
     * Resolved against the Forge config directory; because the version is part of the name,
     * changing CONFIG_VERSION makes loadConfig look for, and if absent create, a new file while
     * older files stay untouched.
     */
    static final String CONFIG_FILE = "applestat/block_tooltips_" + CONFIG_VERSION + ".json";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * One JSON rule: a match plus the text returned when it matches; getTooltip skips a rule
     * missing either part.
     */
    public static class Rule {
        public Match match;
        public String tooltip;
    }

    /**
     * Either field may be set; when both are, the block id is tested first and the tag only if the
     * id differs.
     */
    public static class Match {
        public String block;
        public String tag;
    }

    /**
     * Replaced wholesale by each loadConfig call rather than mutated; getTooltip walks it in file
     * order, so an earlier matching rule wins.
     */
    private static List<Rule> rules = new ArrayList<>();

    public static String getBlockTooltip(Minecraft mc) {
        if (mc.f_91073_ == null || mc.f_91077_ == null) return null;

        // Only block hits go on; a miss or an entity hit returns null, so the overlay draws
        // nothing.
        if (mc.f_91077_ instanceof BlockHitResult hit && mc.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = hit.m_82425_();
            BlockState state = mc.f_91073_.m_8055_(pos);
            return getTooltip(state);
        }
        return null;
    }

    public static void loadConfig() {
        // 1. 定位配置文件路径
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();

        // 2. 尝试自动生成默认配置 (如果文件不存在)
        if (!configFile.exists()) {
            try {
                // 确保父目录存在
                if (configPath.getParent() != null) {
                    // createDirectories does not fail when the folder already exists, so later
                    // startups pass through here.
                    Files.createDirectories(configPath.getParent());
                }

                // 从 mod 资源中读取版本化的默认配置文件
                String resourcePath = "/assets/applestat/default_tooltips_" + CONFIG_VERSION + ".json";
                try (InputStream in = BlockTooltipManager.class.getResourceAsStream(resourcePath)) {
                    // A missing bundled default aborts setup: the RuntimeException is not an
                    // IOException, so the catch below does not swallow it.
                    if (in == null) {
                        // 如果资源文件不存在，抛出致命错误
                        throw new RuntimeException("CRITICAL ERROR: Mandatory default config resource not found: " + resourcePath);
                    }

                    // No replace option is given, so a file created in the meantime makes this
                    // throw, and that IOException is rethrown as a RuntimeException below.
                    Files.copy(in, configPath);
                    LOGGER.info("Default config copied to: " + configPath);
                }
            } catch (IOException e) {
                throw new RuntimeException("Failed to initialize default config file for version " + CONFIG_VERSION, e);
            }
        }

        // 3. 读取并解析 JSON 配置文件
        try (Reader reader = new FileReader(configFile, StandardCharsets.UTF_8)) {
            // 使用包装类解析 {"rules": [...]}
            ConfigWrapper wrapper = GSON.fromJson(reader, ConfigWrapper.class);
            // An empty file makes Gson return null, and a file without a rules array leaves the
            // field null; both yield an empty list.
            if (wrapper != null && wrapper.rules != null) {
                rules = wrapper.rules;
            } else {
                rules = new ArrayList<>();
            }
        } catch (IOException | JsonSyntaxException e) {
            // Unreadable or malformed JSON is logged and leaves no rules, so every block falls
            // back to the tag-based tooltip.
            LOGGER.error("Failed to load config: ", e);
            rules = new ArrayList<>();
        }
    }

    // 辅助类：用于匹配 JSON 结构
    private static class ConfigWrapper {
        List<Rule> rules;
    }

    public static String getTooltip(BlockState state) {
        if (state == null) return null;

        Block block = state.m_60734_();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(block);

        // 遍历用户配置的规则
        for (Rule rule : rules) {
            if (rule.match == null || rule.tooltip == null) {
                continue; // 跳过不完整的规则
            }
            if (rule.match.block != null) {
                // m_135820_'s result is null-checked, so an unparsable id only fails this test and
                // the tag part of the same rule is still tried.
                ResourceLocation ruleBlockId = ResourceLocation.m_135820_(rule.match.block);
                if (ruleBlockId != null && ruleBlockId.equals(blockId)) {
                    return rule.tooltip;
                }
            }
            if (rule.match.tag != null) {
                String tagStr = rule.match.tag;
                // A leading # is accepted and stripped, so "#minecraft:logs" and "minecraft:logs"
                // name the same tag.
                if (tagStr.startsWith("#")) {
                    tagStr = tagStr.substring(1);
                }
                ResourceLocation tagId = ResourceLocation.m_135820_(tagStr);
                if (tagId != null) {
                    // 验证并创建 TagKey
                    TagKey<Block> tagKey = TagKey.m_203882_(BuiltInRegistries.f_256975_.m_123023_(), tagId);
                    if (state.m_204336_(tagKey)) {
                        return rule.tooltip;
                    }
                }
            }
        }

        // 如果没有匹配到任何自定义规则，使用默认逻辑 (Vanilla Tags)
        return generateTooltipFromTags(state);
    }

    private static String generateTooltipFromTags(BlockState state) {
        // A negative value from m_60800_ with null level and position is reported as Unbreakable
        // before any tool check.
        if (state.m_60800_(null, null) < 0) return "Unbreakable";

        String tool = null;
        // Tool tags are tested in fixed order and the first hit decides, so a block in both of the
        // first two tags reports Pickaxe.
        if (state.m_204336_(BlockTags.f_144282_)) tool = "Pickaxe";
        else if (state.m_204336_(BlockTags.f_144280_)) tool = "Axe";
        else if (state.m_204336_(BlockTags.f_144283_)) tool = "Shovel";
        else if (state.m_204336_(BlockTags.f_144281_)) tool = "Hoe";
        else if (state.m_204336_(BlockTags.f_13035_) || state.m_60713_(Blocks.f_50033_)) tool = "Shears / Sword";

        // A block in none of these tags is reported as needing only a hand, with no tier.
        if (tool == null) return "Hand";

        // Tier tags are checked highest first; with no tier tag the tool works at any tier.
        String tier = "Any";
        if (state.m_204336_(BlockTags.f_144284_)) tier = "Diamond+";
        else if (state.m_204336_(BlockTags.f_144285_)) tier = "Iron+";
        else if (state.m_204336_(BlockTags.f_144286_)) tier = "Stone+";

        // For example, a block in the pickaxe tag and the tag mapped to Iron+ yields "Pickaxe
        // (Iron+)".
        return tool + " (" + tier + ")";
    }
}
