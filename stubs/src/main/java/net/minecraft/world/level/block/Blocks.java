// Stand-in for Minecraft 1.20.1 (not the game's code): the game's blocks, with their hardness and tags.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Registry<Block> REGISTRY = new Registry<>("block");

    public static final Block AIR = REGISTRY.register("air", new Block(0.0F));
    public static final Block STONE = REGISTRY.register("stone", new Block(1.5F, BlockTags.f_144282_));
    public static final Block OBSIDIAN = REGISTRY.register("obsidian", new Block(50.0F, BlockTags.f_144282_, BlockTags.f_144284_));
    /**
     * Blocks carry only the tags listed here, fewer than in the game, where for example oak logs
     * also belong to oak_logs.
     */
    public static final Block OAK_LOG = REGISTRY.register("oak_log", new Block(2.0F, BlockTags.f_144280_, BlockTags.LOGS));
    public static final Block BEDROCK = REGISTRY.register("bedrock", new Block(-1.0F));
    public static final Block f_50033_ = REGISTRY.register("cobweb", new Block(4.0F));
    public static final Block WHEAT = REGISTRY.register("wheat", new CropBlock());
    public static final Block BEETROOTS = REGISTRY.register("beetroots", new BeetrootBlock());
    public static final Block REDSTONE_WIRE = REGISTRY.register("redstone_wire", new RedStoneWireBlock());
    public static final Block REDSTONE_BLOCK = REGISTRY.register("redstone_block", new PoweredBlock());
}
