/*
 * Checks the redstone line the HUD draws for an aimed-at block, and the display rules that change
 * it. Without rules the line shows the block's own power, its strength as a source, or the power
 * it gets from a neighbour. Rules come from a resource pack's
 * assets/applestat/applestat/redstone_rules.json and from config/applestat/redstone_rules.json,
 * with a config rule replacing the pack rule for the same block. A rule gives a display label and
 * takes its value from a block property, else from a fixed number, else 15.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RedStoneWireBlock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 3: wire power, source signal, powered blocks, and the rules from resource packs and redstone_rules.json. */
class RedstoneTest {
    @TempDir
    Path dir;

    @Test
    void showsWirePowerSourceSignalAndPoweredBlock() throws Exception {
        Game game = new Game(dir);

        String wire = game.aimAt(Blocks.REDSTONE_WIRE.defaultBlockState().setValue(RedStoneWireBlock.f_55500_, 9));
        assertTrue(wire.contains("6,54 Redstone: 9"), wire);
        assertTrue(game.aimAt(Blocks.REDSTONE_BLOCK.defaultBlockState()).contains("6,54 Source: 15"));
        // A redstone block at x 1, right beside the stone at FRONT, makes the stone read as
        // powered at 15.
        game.level.setBlock(new BlockPos(1, 64, 4), Blocks.REDSTONE_BLOCK.defaultBlockState());
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("6,54 Powered: 15"));
        // With no config file present, the mod writes one with an empty rule list.
        assertTrue(game.config("redstone_rules.json").contains("\"rules\": []"));
    }

    @Test
    void blockRuleWinsOverTagRule() throws Exception {
        Game.config(dir, "redstone_rules.json", """
                {"rules": [
                  {"match": {"tag": "#minecraft:logs"}, "display": "Log", "fixed": 3},
                  {"match": {"tag": "minecraft:mineable/pickaxe"}, "display": "Pick", "fixed": 4},
                  {"match": {"block": "minecraft:oak_log"}, "display": "Oak", "fixed": 5}
                ]}""");
        Game game = new Game(dir);

        String log = game.aimAt(Blocks.OAK_LOG.defaultBlockState());
        // Oak: 5 wins over the logs tag rule, even though that rule comes first in the list.
        assertTrue(log.contains("Oak: 5"), log);
        // This tag is written without the leading #, and it still matches stone.
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("Pick: 4"));
    }

    @Test
    void propertyRuleReadsThePropertyElseFixedElseFifteen() throws Exception {
        Game.config(dir, "redstone_rules.json", """
                {"rules": [
                  {"match": {"block": "minecraft:redstone_wire"}, "display": "Wire", "property": "power", "fixed": 1},
                  {"match": {"block": "minecraft:stone"}, "display": "Stone", "property": "power", "fixed": 4},
                  {"match": {"block": "minecraft:bedrock"}, "display": "Bedrock", "property": "power"}
                ]}""");
        Game game = new Game(dir);

        // The wire has the power property, so it reads 9 and its fixed 1 goes unused; stone lacks
        // the property and falls back to fixed 4; bedrock has neither and shows 15.
        assertTrue(game.aimAt(Blocks.REDSTONE_WIRE.defaultBlockState().setValue(RedStoneWireBlock.f_55500_, 9)).contains("Wire: 9"));
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("Stone: 4"));
        assertTrue(game.aimAt(Blocks.BEDROCK.defaultBlockState()).contains("Bedrock: 15"));
    }

    @Test
    void configRuleOverridesTheResourcePacksRuleOfTheSameKey(@TempDir Path pack) throws Exception {
        // The pack file sits under assets/applestat/applestat/ inside the pack directory handed to
        // Game.
        Game.write(pack.resolve("assets/applestat/applestat/redstone_rules.json"), """
                {"rules": [
                  {"match": {"block": "minecraft:stone"}, "display": "Pack", "fixed": 1},
                  {"match": {"block": "minecraft:bedrock"}, "display": "Pack only", "fixed": 2}
                ]}""");
        Game.config(dir, "redstone_rules.json", """
                {"rules": [{"match": {"block": "minecraft:stone"}, "display": "Config", "fixed": 7}]}""");
        Game game = new Game(dir, pack);

        // Both files have a stone rule and the config's wins; bedrock, ruled only by the pack,
        // keeps the pack's rule.
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("Config: 7"));
        assertTrue(game.aimAt(Blocks.BEDROCK.defaultBlockState()).contains("Pack only: 2"));
    }
}
