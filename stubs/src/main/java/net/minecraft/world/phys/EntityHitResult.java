// Stand-in for Minecraft 1.20.1 (not the game's code): the crosshair on an entity (Minecraft.f_91076_ holds which).
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
    public EntityHitResult() {
        super(Type.ENTITY);
    }
}
