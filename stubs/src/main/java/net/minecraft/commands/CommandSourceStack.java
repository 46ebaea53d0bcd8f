// Stand-in for Minecraft 1.20.1 (not the game's code): the player a command runs for, who reads its answers.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player player;

    public CommandSourceStack(Player player) {
        this.player = player;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored here; the game also informs operators with it.
        player.m_213846_(message.get());
    }
}
