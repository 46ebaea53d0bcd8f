// Stand-in for Minecraft 1.20.1 (not the game's code): the game's entity types, with their size, health, armor and foods.
package net.minecraft.world.entity;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final Registry<EntityType<?>> REGISTRY = new Registry<>("entity_type");

    /**
     * No factory is given, so create on PLAYER throws a NullPointerException here, where the
     * game's create returns null for players.
     */
    public static final EntityType<Player> PLAYER = register("player", "Player", 0.6, 1.8, 20, 0, null);
    public static final EntityType<ItemEntity> ITEM = register("item", "Item", 0.25, 0.25, 0, 0, ItemEntity::new);
    public static final EntityType<Animal> COW = register("cow", "Cow", 0.9, 1.4, 10, 0, Animal::new, Items.f_42405_);
    public static final EntityType<Wolf> WOLF = register("wolf", "Wolf", 0.6, 0.85, 8, 0, Wolf::new, Items.BEEF);
    /**
     * Horses here start at a fixed maximum health of 22, where the game rolls each horse's value;
     * no horse type lists foods, so isFood rejects every item for them.
     */
    public static final EntityType<AbstractHorse> HORSE = register("horse", "Horse", 1.4, 1.6, 22, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> DONKEY = register("donkey", "Donkey", 1.4, 1.5, 20, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> MULE = register("mule", "Mule", 1.4, 1.6, 20, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> LLAMA = register("llama", "Llama", 0.9, 1.87, 22, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> TRADER_LLAMA = register("trader_llama", "Trader Llama", 0.9, 1.87, 22, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> CAMEL = register("camel", "Camel", 1.7, 2.375, 32, 0, AbstractHorse::new);
    public static final EntityType<AbstractHorse> ZOMBIE_HORSE = register("zombie_horse", "Zombie Horse", 1.4, 1.6, 15, 0, AbstractHorse::new);
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", "Zombie", 0.6, 1.95, 20, 2, LivingEntity::new);
    public static final EntityType<Villager> VILLAGER = register("villager", "Villager", 0.6, 1.95, 20, 0, Villager::new);

    public final String name;
    public final double width, height;
    public final float maxHealth;
    public final int armor;
    public final List<Item> foods;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String name, double width, double height, float maxHealth, int armor, BiFunction<EntityType<T>, Level, T> factory, List<Item> foods) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
        this.armor = armor;
        this.factory = factory;
        this.foods = foods;
    }

    private static <T extends Entity> EntityType<T> register(String id, String name, double width, double height, float maxHealth, int armor,
            BiFunction<EntityType<T>, Level, T> factory, Item... foods) {
        return REGISTRY.register(id, new EntityType<>(name, width, height, maxHealth, armor, factory, List.of(foods)));
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }
}
