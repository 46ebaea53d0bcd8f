// Stand-in for Minecraft 1.20.1 (not the game's code): what a hit came from.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity attacker;

    public DamageSource(Entity attacker) {
        this.attacker = attacker;
    }

    /** getEntity: the entity responsible, or null */
    public Entity m_7639_() {
        return attacker;
    }
}
