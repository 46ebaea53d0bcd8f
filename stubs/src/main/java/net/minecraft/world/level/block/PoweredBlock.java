// Stand-in for Minecraft 1.20.1 (not the game's code): the block of redstone, a source of power 15 on every side.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredBlock extends Block {
    public PoweredBlock() {
        super(5.0F, BlockTags.f_144282_);
    }

    @Override
    public int m_6378_(BlockState state, Level level, BlockPos pos, Direction direction) {
        return 15;
    }
}
