// Stand-in for Minecraft 1.20.1 (not the game's code): the game's block, item and entity type registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = Blocks.REGISTRY;
    public static final Registry<Item> f_257033_ = Items.REGISTRY;
    public static final Registry<EntityType<?>> f_256780_ = EntityType.REGISTRY;
}
