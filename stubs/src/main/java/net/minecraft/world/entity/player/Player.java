// Stand-in for Minecraft 1.20.1 (not the game's code): a player's game mode, food, inventory and chat.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    /** Forge: the sub-tag of getPersistentData that is copied to the player's new entity on respawn */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public boolean creative;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /** isCreative */
    public boolean m_7500_() {
        return creative;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** drop: the stack lands in the world at the player's feet */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = EntityType.ITEM.create(level);
        item.stack = stack;
        // Lands at the feet with no motion; the game throws it from just below the eyes.
        item.setPos(x, y, z);
        return level.addFreshEntity(item);
    }

    /** sendSystemMessage: shown in the single-player client's chat */
    public void m_213846_(Component message) {
        Minecraft.m_91087_().chat.add(message.getString());
    }

    @Override
    public Vec3 m_20299_(float partialTick) {
        return new Vec3(x, y + 1.62, z);
    }

    public void interactOn(Entity target) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target));
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this);
    }
}
