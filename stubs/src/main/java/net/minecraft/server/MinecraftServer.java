// Stand-in for Minecraft 1.20.1 (not the game's code): the integrated server of a single-player world:
// its level, its commands (Forge's RegisterCommandsEvent fills them as it starts) and its players' logins.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return level.m_46472_().equals(dimension) ? level : null;
    }

    public void logIn(ServerPlayer player) {
        if (!level.entities.contains(player)) level.addFreshEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A command typed in chat, such as "/text". */
    public void performCommand(ServerPlayer player, String command) {
        try {
            commands.execute(command.startsWith("/") ? command.substring(1) : command, player.createCommandSourceStack());
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }
}
