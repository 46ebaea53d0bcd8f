// Stand-in for Minecraft 1.20.1 (not the game's code): a block type, its hardness, tags, properties and signal.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public final float destroySpeed;
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(float destroySpeed, TagKey<Block>... tags) {
        this.destroySpeed = destroySpeed;
        this.tags = Set.of(tags);
    }

    protected List<Property<?>> properties() {
        return List.of();
    }

    public BlockState defaultBlockState() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties()) values.put(property, property.defaultValue());
        return new BlockState(this, values);
    }

    /** getSignal: the power this block gives out towards a side */
    public int m_6378_(BlockState state, Level level, BlockPos pos, Direction direction) {
        return 0;
    }
}
