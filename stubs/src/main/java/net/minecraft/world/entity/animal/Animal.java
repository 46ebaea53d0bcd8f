// Stand-in for Minecraft 1.20.1 (not the game's code): a breedable animal, its foods and its love mode (server only).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Animal extends AgeableMob {
    public int inLove;

    public Animal(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** isFood */
    public boolean m_6898_(ItemStack stack) {
        return m_6095_().foods.contains(stack.m_41720_());
    }

    /** isInLove */
    public boolean m_27593_() {
        return inLove > 0;
    }
}
