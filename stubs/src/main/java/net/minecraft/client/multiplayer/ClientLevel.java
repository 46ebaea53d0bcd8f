// Stand-in for Minecraft 1.20.1 (not the game's code): the client's view of the server's level.
// It sees the server's blocks, and a client copy of each entity holding only what the game sends to clients.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) {
        super(server.blocks);
    }

    @Override
    public boolean m_5776_() {
        return true;
    }

    public void syncFrom(ServerLevel server) {
        entities.removeIf(e -> !(e instanceof Player) && server.m_8791_(e.m_20148_()) == null);
        for (Entity e : server.entities) {
            if (e instanceof Player) continue;
            Entity copy = entities.stream().filter(c -> c.m_20148_().equals(e.m_20148_())).findFirst()
                    .orElseGet(() -> addFreshEntity(e.m_6095_().create(this)));
            copy.copySyncedData(e);
        }
    }
}
