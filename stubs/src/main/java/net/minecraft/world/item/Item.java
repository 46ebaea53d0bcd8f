// Stand-in for Minecraft 1.20.1 (not the game's code): an item, its English name and its food properties.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    public final String name;
    private final FoodProperties food;

    public Item(String name, FoodProperties food) {
        this.name = name;
        this.food = food;
    }

    /** getFoodProperties: null when it is not food */
    public FoodProperties m_41473_() {
        return food;
    }
}
