/*
 * Builds the HUD redstone line for the targeted block. loadAllRules clears a shared map and fills
 * it from every resource in the applestat namespace whose path ends in redstone_rules.json, then
 * from a config file. Each rule is keyed by its block id or tag, so a later rule with the same key
 * replaces an earlier one and the config overrides resources. getRedstoneInfo first asks
 * getRuleDisplay for a matching rule, then falls back to wire power, the block's strongest output
 * and finally the signal the position receives. If no Minecraft instance exists, loading stops
 * before the config file is read.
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * 主要函数：
 * getRedstoneInfo -> 获取红石相关信息
 * loadAllRules    -> 加载所有红石规则 (包括资源包和配置文件)
 * getRuleDisplay  -> 根据 BlockState 决定显示内容
 */
public class RedstoneRuleManager {

    /**
     * Resolved against the Forge config directory; created with an empty rules array on first
     * load.
     */
    private static final String CONFIG_FILE = "applestat/redstone_rules.json";

    /**
     * A display label plus how to pick the number: property names an integer block-state property,
     * and fixed is its fallback or a constant; 15 is used when neither yields a value.
     */
    public static class Rule {
        public Match match;
        public String display;
        public String property; // 动态判断字段，例如 "power"
        public Integer fixed;   // 固定值

        // 生成 mapKey，用于去重和查找
        public String getKey() {
            // A set block wins over tag, so a rule with both is reachable only by block id; a null
            // key means loadAllRules drops the rule.
            if (match == null) return null;
            if (match.block != null) return "block:" + match.block;
            if (match.tag != null) return "tag:" + match.tag;
            return null;
        }
    }

    /**
     * Strings exactly as written in JSON; nothing is validated until lookup.
     */
    public static class Match {
        public String block;
        public String tag;
    }

    // 使用 LinkedHashMap，保持规则的加载顺序
    private static final Map<String, Rule> ruleMap = new LinkedHashMap<>();

    /**
     * onRegisterGuiOverlays 函数中调用以获取玩家瞄准方块的红石信息
     */
    public static String getRedstoneInfo(Minecraft mc) {
        if (mc.f_91073_ == null || mc.f_91077_ == null) return null;

        HitResult hit = mc.f_91077_;
        // 仅在击中方块时继续处理（忽略实体/空气）
        if (hit.m_6662_() == HitResult.Type.BLOCK && hit instanceof BlockHitResult blockHit) {
            // Only block hits reach here; other hits and a missing world return null.
            BlockPos pos = blockHit.m_82425_();
            Level level = mc.f_91073_;
            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            // Rules come before the built-in checks, so a rule for the wire block replaces its
            // "Redstone: power" output.
            String[] ruleResult = getRuleDisplay(state);
            if (ruleResult != null) {
                // A rule with display "Lever" and neither property nor fixed gives "Lever: 15".
                return ruleResult[0] + ": " + ruleResult[1];
            }

            // 红石线：精确数值
            if (block instanceof RedStoneWireBlock) {
                int power = state.m_61143_(RedStoneWireBlock.f_55500_);
                return "Redstone: " + power;
            }

            int outputSignal = 0;
            // Keeps the maximum over all six directions, so a block emitting on only one side
            // still counts.
            for (Direction dir : Direction.values()) {
                int signal = block.m_6378_(state, level, pos, dir);
                if (signal > outputSignal) outputSignal = signal;
            }

            // Zero means the block emits nothing itself, so the signal it receives is checked
            // next.
            if (outputSignal > 0) return "Source: " + outputSignal;

            int indirectSignal = level.m_277086_(pos);
            // When both values are 0 the method returns null and nothing is drawn.
            if (indirectSignal > 0) return "Powered: " + indirectSignal;
        }
        return null;
    }

    /**
     * 加载所有红石规则，包含资源包和配置文件
     */
    public static void loadAllRules() {
        // Cleared first so a reload cannot keep rules that were removed from their sources.
        ruleMap.clear();
        // 1. 资源包
        try {
            Minecraft mc = Minecraft.m_91087_();
            if (mc == null) return;
            ResourceManager resourceManager = mc.m_91098_();
            // Matched by suffix, so any path in the namespace ending with redstone_rules.json is
            // read, in the order of the returned map.
            Map<ResourceLocation, Resource> resources = resourceManager.m_214159_("applestat", path -> path.m_135815_().endsWith("redstone_rules.json"));
            for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
                // Each resource is parsed on its own and decoded with the platform default
                // charset; a bad file is printed and skipped without affecting the others.
                try (Reader reader = new InputStreamReader(entry.getValue().m_215507_())) {
                    List<Rule> rules = parseRules(reader);
                    for (Rule rule : rules) {
                        String key = rule.getKey();
                        if (key != null) ruleMap.put(key, rule); // 添加，不 putIfAbsent，以配置优先
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2. 配置文件
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        if (configFile.exists()) {
            // Read after resource rules, so a config rule with the same key replaces the resource
            // one.
            try (Reader reader = new FileReader(configFile)) {
                List<Rule> rules = parseRules(reader);
                for (Rule rule : rules) {
                    String key = rule.getKey();
                    if (key != null) ruleMap.put(key, rule); // 添加，不 putIfAbsent，以配置优先
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Writes a default with an empty rules list; on this run the map keeps only
                // resource rules.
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
        // Parse errors are not caught here; they reach the caller's catch, which skips that
        // source.
        Gson gson = new GsonBuilder().create();
        ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
        return (wrapper != null && wrapper.rules != null) ? wrapper.rules : new ArrayList<>();
    }

    private static class ConfigWrapper {
        List<Rule> rules;
    }

    /**
     * 由 getRedstoneInfo 调用，构建显示信息
     */
    public static String[] getRuleDisplay(BlockState state) {
        Block block = state.m_60734_();
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);

        // 先查方块 ID
        String blockKey = "block:" + id.toString();
        Rule rule = ruleMap.get(blockKey);
        if (rule != null) {
            return buildDisplay(state, rule);
        }

        // 再查 Tag
        for (Map.Entry<String, Rule> entry : ruleMap.entrySet()) {
            if (entry.getKey().startsWith("tag:")) {
                String tagStr = entry.getKey().substring(4);
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                try {
                    // An invalid tag string throws here, and that rule is skipped without logging.
                    ResourceLocation tagId = new ResourceLocation(tagStr);
                    TagKey<Block> tagKey = TagKey.m_203882_(BuiltInRegistries.f_256975_.m_123023_(), tagId);
                    if (state.m_204336_(tagKey)) {
                        return buildDisplay(state, entry.getValue());
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }

    private static String[] buildDisplay(BlockState state, Rule rule) {
        int power = 15; // 默认静态值
        // With property "power" on a state whose integer power is 7, the result is 7; if the
        // property is missing or not an integer, fixed is used, otherwise 15.
        if (rule.property != null) {
            Property<?> prop = getProperty(state, rule.property);
            if (prop instanceof IntegerProperty intProp && state.m_61138_(intProp)) {
                power = state.m_61143_(intProp);
            } else if (rule.fixed != null) {
                power = rule.fixed;
            }
        } else if (rule.fixed != null) {
            power = rule.fixed;
        }
        // 直接返回数值为字符串，不带 "X/15"
        return new String[]{rule.display, String.valueOf(power)};
    }

    private static Property<?> getProperty(BlockState state, String name) {
        // Matches the exact property name and returns null when the state has no such property.
        for (Property<?> prop : state.m_61147_()) {
            if (prop.m_61708_().equals(name)) return prop;
        }
        return null;
    }
}
