// Stand-in for Minecraft 1.20.1 (not the game's code): an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public ItemStack stack = ItemStack.EMPTY;

    public ItemEntity(EntityType<ItemEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void copySyncedData(Entity from) {
        super.copySyncedData(from);
        stack = ((ItemEntity) from).stack;
    }
}
