// Stand-in for Minecraft 1.20.1 (not the game's code): a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** add: into the first empty slot; false when none is left */
    public boolean m_36054_(ItemStack stack) {
        // Never merges into like stacks, unlike the game.
        int slot = items.indexOf(ItemStack.EMPTY);
        if (slot < 0) return false;
        items.set(slot, stack);
        return true;
    }
}
