// Stand-in for Minecraft 1.20.1 (not the game's code): the villager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    public Villager(EntityType<Villager> type, Level level) {
        super(type, level);
    }
}
