// Stand-in for Minecraft 1.20.1 (not the game's code): an attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
