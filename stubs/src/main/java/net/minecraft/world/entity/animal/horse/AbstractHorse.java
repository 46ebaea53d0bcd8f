// Stand-in for Minecraft 1.20.1 (not the game's code): horses, donkeys, mules, llamas, camels and zombie horses.
// Their temper (server only) rises with each feeding until they can be tamed.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal {
    public boolean tamed;
    public int temper;

    public AbstractHorse(EntityType<AbstractHorse> type, Level level) {
        super(type, level);
    }

    /** isTamed */
    public boolean m_30614_() {
        return tamed;
    }

    public boolean isTamed() {
        return tamed;
    }

    public int getTemper() {
        return temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    @Override
    public void copySyncedData(Entity from) {
        super.copySyncedData(from);
        tamed = ((AbstractHorse) from).tamed;
    }
}
