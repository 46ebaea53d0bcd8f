// Stand-in for Minecraft 1.20.1 (not the game's code): a dimension's blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld"));

    public final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities = new ArrayList<>();

    protected Level(Map<BlockPos, BlockState> blocks) {
        this.blocks = blocks;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        // Always the overworld here, whatever the level.
        return OVERWORLD;
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.m_20191_().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** getBestNeighborSignal: the strongest power that the six neighbours give towards this block */
    public int m_277086_(BlockPos pos) {
        int best = 0;
        // Only each neighbour's own signal counts; the game also lets a solid neighbour pass on
        // strong power it receives.
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.relative(direction);
            BlockState state = m_8055_(neighbour);
            best = Math.max(best, state.m_60734_().m_6378_(state, this, neighbour, direction));
        }
        return best;
    }

    /** isClientSide */
    public abstract boolean m_5776_();

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public <T extends Entity> T addFreshEntity(T entity) {
        entities.add(entity);
        return entity;
    }
}
