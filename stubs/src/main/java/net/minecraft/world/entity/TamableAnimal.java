// Stand-in for Minecraft 1.20.1 (not the game's code): an animal that a player can tame and own.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Animal {
    public boolean tame;
    public LivingEntity owner;

    public TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** isTame */
    public boolean m_21824_() {
        return tame;
    }

    /** getOwner */
    public LivingEntity m_269323_() {
        return owner;
    }

    @Override
    public void copySyncedData(Entity from) {
        super.copySyncedData(from);
        tame = ((TamableAnimal) from).tame;
    }
}
