// Stand-in for Minecraft 1.20.1 (not the game's code): an entity's type, level, position, look, name and UUID,
// and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public class Entity {
    private final EntityType<?> type;
    protected final Level level;
    private UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;
    public Vec3 look = new Vec3(0, 0, 1);
    public Component customName;
    public boolean customNameVisible;
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** getX */
    public double m_20185_() {
        return x;
    }

    /** getY */
    public double m_20186_() {
        return y;
    }

    /** getZ */
    public double m_20189_() {
        return z;
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return look;
    }

    /** getEyePosition */
    public Vec3 m_20299_(float partialTick) {
        return new Vec3(x, y + type.height * 0.85, z);
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** isAlive */
    public boolean m_6084_() {
        // Always true here, where the game's isAlive turns false once an entity is removed.
        return true;
    }

    /** getName: the custom name, else the type's */
    public Component m_7755_() {
        // The game falls back to a translatable type name; this stub uses the fixed English name.
        return customName != null ? customName : Component.m_237113_(type.name);
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return customName != null;
    }

    /** getCustomName */
    public Component m_7770_() {
        return customName;
    }

    /** setCustomName */
    public void m_6593_(Component name) {
        customName = name;
    }

    /** setCustomNameVisible */
    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void lookAt(Vec3 target) {
        look = target.m_82546_(m_20299_(1.0F)).m_82541_();
    }

    /**
     * Unlike the game, a cancelled EntityMountEvent does not stop the ride here: the vehicle is
     * always set.
     */
    public void startRiding(Entity mount) {
        vehicle = mount;
        MinecraftForge.EVENT_BUS.post(new EntityMountEvent(mount, level, true));
    }

    public void stopRiding() {
        MinecraftForge.EVENT_BUS.post(new EntityMountEvent(vehicle, level, false));
        vehicle = null;
    }

    /** What the server sends to the client's copy of this entity. */
    public void copySyncedData(Entity from) {
        uuid = from.uuid;
        setPos(from.x, from.y, from.z);
        look = from.look;
        customName = from.customName;
        customNameVisible = from.customNameVisible;
    }
}
