// Stand-in for Minecraft 1.20.1 (not the game's code): a whole-number block state property, from min to max.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private final int min;

    public IntegerProperty(String name, int min) {
        super(name);
        this.min = min;
    }

    @Override
    public Integer defaultValue() {
        return min;
    }
}
