/*
 * Checks what the HUD draws for an aimed-at block: the crop state on the line at 6,90 and a
 * tooltip on the line at 6,36. Each test builds a Game over a fresh temp directory and may first
 * write the tooltip rules file under config/applestat. It then reads the rendered frame as "x,y
 * text" lines. Rules are read when the mod loads, so a changed file shows up after a new Game or a
 * call to ConfigManager.reloadConfig, not by itself.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 5, 6 and 13: crop growth, block tooltips from block_tooltips_v1.4.12c.json or the mining tags, and their reload. */
class BlockInfoTest {
    /**
     * JUnit gives each test its own empty directory, so no config file carries over between tests.
     */
    @TempDir
    Path dir;

    @Test
    void showsCropGrowingOrReady() throws Exception {
        Game game = new Game(dir);

        // The same crop property reads as growing when set to 3 and as ready when set to 7.
        assertTrue(game.aimAt(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.f_52244_, 3)).contains("6,90 Crop: Growing"));
        assertTrue(game.aimAt(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.f_52244_, 7)).contains("6,90 Crop: Ready to Harvest"));
        // Beetroots use their own AGE property, where 3 already counts as ready, unlike wheat's 3
        // two lines above.
        assertTrue(game.aimAt(Blocks.BEETROOTS.defaultBlockState().setValue(BeetrootBlock.AGE, 3)).contains("Crop: Ready to Harvest"),
                "a crop with an age property of its own");
    }

    @Test
    void copiesTheDefaultRulesAndShowsTooltipsByBlockIdAndTag() throws Exception {
        Game game = new Game(dir);
        // Loading with no rules file writes one holding an empty rule list; with no rules, stone
        // falls back to the tooltip built from its mining tags.
        assertEquals("{\"rules\": []}", game.config("block_tooltips_v1.4.12c.json").trim());
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("6,36 Pickaxe (Any)"));

        // The stone block rule has no tooltip and is passed over, so stone falls through to the
        // later pickaxe tag rule.
        Game.config(dir, "block_tooltips_v1.4.12c.json", """
                {"rules": [
                  {"match": {"block": "minecraft:stone"}},
                  {"match": {"block": "minecraft:oak_log"}, "tooltip": "Chop it"},
                  {"match": {"tag": "#minecraft:mineable/pickaxe"}, "tooltip": "Any pickaxe"}
                ]}""");
        // A new Game is needed because the first one already read the rules when it loaded.
        game = new Game(dir);
        assertTrue(game.aimAt(Blocks.OAK_LOG.defaultBlockState()).contains("6,36 Chop it"));
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("6,36 Any pickaxe"), "a rule with no tooltip is skipped");
    }

    @Test
    void generatesTheToolAndTierFromTheTags() throws Exception {
        Game game = new Game(dir);

        // With the rules file empty, each tooltip comes from the mining tags alone: obsidian needs
        // a diamond-tier pickaxe, oak logs any axe, bedrock can't be broken and redstone wire
        // takes a hand.
        assertTrue(game.aimAt(Blocks.OBSIDIAN.defaultBlockState()).contains("Pickaxe (Diamond+)"));
        assertTrue(game.aimAt(Blocks.OAK_LOG.defaultBlockState()).contains("Axe (Any)"));
        assertTrue(game.aimAt(Blocks.BEDROCK.defaultBlockState()).contains("Unbreakable"));
        assertTrue(game.aimAt(Blocks.f_50033_.defaultBlockState()).contains("Shears / Sword"));
        assertTrue(game.aimAt(Blocks.REDSTONE_WIRE.defaultBlockState()).contains("6,36 Hand"));
    }

    @Test
    void rulesFileThatIsNotJsonLeavesTheGeneratedTooltip() throws Exception {
        // The text breaks off inside the array, so parsing fails and the generated tooltip stays.
        Game.config(dir, "block_tooltips_v1.4.12c.json", "{\"rules\": [ not json");

        assertTrue(new Game(dir).aimAt(Blocks.STONE.defaultBlockState()).contains("6,36 Pickaxe (Any)"));
    }

    @Test
    void configManagerReloadsTheRulesFileTheHudReads() throws Exception {
        Game game = new Game(dir);
        // The file is written after the Game loaded, so the next assertion still sees the
        // generated tooltip.
        Game.config(dir, "block_tooltips_v1.4.12c.json", """
                {"rules": [{"match": {"block": "minecraft:stone"}, "tooltip": "Reloaded"}]}""");
        assertTrue(game.aimAt(Blocks.STONE.defaultBlockState()).contains("Pickaxe (Any)"));

        // callMod goes through the mod's own class loader, so the reload acts on the ConfigManager
        // the running HUD reads.
        game.callMod("ConfigManager", "reloadConfig");

        // No new aim is needed because the player still faces the stone, and the next frame uses
        // the reloaded rule.
        assertTrue(game.frame().contains("6,36 Reloaded"));
    }
}
