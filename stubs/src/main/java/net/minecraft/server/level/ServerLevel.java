// Stand-in for Minecraft 1.20.1 (not the game's code): the integrated server's overworld, where entities live.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(new HashMap<>());
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    /** getEntity(UUID) */
    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
