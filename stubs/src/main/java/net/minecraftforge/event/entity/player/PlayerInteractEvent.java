// Stand-in for Forge 47 (not its code): a player uses (right-clicks) something.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    public static class EntityInteract {
        private final Player player;
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            this.player = player;
            this.target = target;
        }

        public Level getLevel() {
            return player.m_9236_();
        }

        public Entity getTarget() {
            return target;
        }
    }
}
