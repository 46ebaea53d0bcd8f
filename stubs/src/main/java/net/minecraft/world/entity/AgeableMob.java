// Stand-in for Minecraft 1.20.1 (not the game's code): a mob with an age: below 0 a baby growing up,
// above 0 an adult waiting to breed again. Clients are only told whether it is a baby.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends LivingEntity {
    public int age;

    public AgeableMob(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** getAge */
    public int m_146764_() {
        return age;
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    public void copySyncedData(Entity from) {
        super.copySyncedData(from);
        age = ((AgeableMob) from).age < 0 ? -1 : 0;
    }
}
