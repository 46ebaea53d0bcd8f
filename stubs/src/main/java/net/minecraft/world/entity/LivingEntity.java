// Stand-in for Minecraft 1.20.1 (not the game's code): a living entity's health, armor, attributes and held item.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class LivingEntity extends Entity {
    public float health;
    public float maxHealth;
    public int armor;
    public final Map<Attribute, Double> attributes = new HashMap<>();
    public ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = maxHealth = type.maxHealth;
        armor = type.armor;
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return maxHealth;
    }

    /** getArmorValue */
    public int m_21230_() {
        return armor;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHand;
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.getOrDefault(attribute, attribute.defaultValue);
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /** Takes damage: Forge's LivingDamageEvent first, then the health drops. */
    public void hurt(DamageSource source, float amount) {
        // Armor is not applied here: the full amount, after LivingDamageEvent, comes off health,
        // where the game reduces damage by armor before that event fires.
        LivingDamageEvent event = MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source, amount));
        health = Math.max(0, health - event.getAmount());
    }

    @Override
    public void copySyncedData(Entity from) {
        super.copySyncedData(from);
        LivingEntity living = (LivingEntity) from;
        health = living.health;
        maxHealth = living.maxHealth;
        armor = living.armor;
        attributes.putAll(living.attributes);
        mainHand = living.mainHand;
    }
}
