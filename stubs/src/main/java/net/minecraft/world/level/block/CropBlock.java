// Stand-in for Minecraft 1.20.1 (not the game's code): a crop that grows through ages 0 to 7.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = new IntegerProperty("age", 0);

    public CropBlock() {
        super(0.0F);
    }

    @Override
    protected List<Property<?>> properties() {
        return List.of(m_7959_());
    }

    /** getAgeProperty */
    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    /** getMaxAge */
    public int m_7419_() {
        return 7;
    }

    /** getAge */
    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }
}
