// Stand-in for Minecraft 1.20.1 (not the game's code): redstone dust, carrying power 0 to 15.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class RedStoneWireBlock extends Block {
    public static final IntegerProperty f_55500_ = new IntegerProperty("power", 0);

    public RedStoneWireBlock() {
        super(0.0F);
    }

    @Override
    protected List<Property<?>> properties() {
        return List.of(f_55500_);
    }

    @Override
    public int m_6378_(BlockState state, Level level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_55500_);
    }
}
