// Stand-in for Minecraft 1.20.1 (not the game's code): the game's items that the mod names, and beef.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Registry<Item> REGISTRY = new Registry<>("item");

    public static final Item AIR = register("air", "Air", null);
    public static final Item f_42501_ = register("sugar", "Sugar", null);
    public static final Item f_42405_ = register("wheat", "Wheat", null);
    public static final Item f_42410_ = register("apple", "Apple", new FoodProperties(4, 0.3F));
    public static final Item f_42677_ = register("golden_carrot", "Golden Carrot", new FoodProperties(6, 1.2F));
    /**
     * Golden apples here carry only nutrition and saturation; the game's also give status effects
     * when eaten.
     */
    public static final Item f_42436_ = register("golden_apple", "Golden Apple", new FoodProperties(4, 1.2F));
    public static final Item f_42437_ = register("enchanted_golden_apple", "Enchanted Golden Apple", new FoodProperties(4, 1.2F));
    public static final Item f_42129_ = register("hay_block", "Hay Bale", null);
    public static final Item f_41982_ = register("cactus", "Cactus", null);
    public static final Item f_41953_ = register("red_mushroom", "Red Mushroom", null);
    public static final Item f_42500_ = register("bone", "Bone", null);
    public static final Item f_42615_ = register("written_book", "Written Book", null);
    public static final Item BEEF = register("beef", "Raw Beef", new FoodProperties(3, 0.3F));

    private static Item register(String id, String name, FoodProperties food) {
        return REGISTRY.register(id, new Item(name, food));
    }
}
