// Stand-in for Minecraft 1.20.1 (not the game's code): the attributes that horses are bred for.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(0.7);
    public static final Attribute f_22288_ = new Attribute(0.7);
}
