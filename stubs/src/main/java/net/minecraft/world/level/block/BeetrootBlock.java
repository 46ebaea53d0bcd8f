// Stand-in for Minecraft 1.20.1 (not the game's code): beetroots, a crop with its own age property, 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeetrootBlock extends CropBlock {
    public static final IntegerProperty AGE = new IntegerProperty("age", 0);

    @Override
    protected IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 3;
    }
}
