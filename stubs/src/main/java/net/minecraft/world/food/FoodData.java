// Stand-in for Minecraft 1.20.1 (not the game's code): a player's food and saturation levels.
package net.minecraft.world.food;

public class FoodData {
    public float saturation = 5.0F;

    /** getSaturationLevel */
    public float m_38722_() {
        return saturation;
    }
}
