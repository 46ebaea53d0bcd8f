// Stand-in for Forge 47 (not its code): an entity mounts or dismounts another.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMountEvent {
    private final Entity mounted;
    private final Level level;
    private final boolean isMounting;

    public EntityMountEvent(Entity mounted, Level level, boolean isMounting) {
        this.mounted = mounted;
        this.level = level;
        this.isMounting = isMounting;
    }

    public Entity getEntityBeingMounted() {
        return mounted;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isDismounting() {
        return !isMounting;
    }
}
