/*
 * Registers a "text" command that flips the shared food-display setting between text and icon
 * mode, saves it and reports the new mode to the command's source. Registration runs when Forge
 * fires its command-registration event.
 */
package net.mcreator.applestat.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.applestat.ApplestatSettings;
import net.mcreator.applestat.SettingsManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "applestat")
public class TextToggleCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.m_82127_("text")
                .executes(TextToggleCommand::toggleTextMode));
    }

    private static int toggleTextMode(CommandContext<CommandSourceStack> context) {
        ApplestatSettings s = SettingsManager.getSettings();
        // Toggles the shared settings object in place, so the save below persists the new value.
        s.showFoodAsText = !s.showFoodAsText;
        SettingsManager.saveSettings();

        // Read after the flip, so it names the mode now active: a previous false yields "TEXT".
        String mode = s.showFoodAsText ? "TEXT" : "ICON";
        context.getSource().m_288197_(
                () -> Component.m_237113_("§a[AppleStat] §eFood display mode switched to: §b" + mode),
                true
        );
        // Brigadier treats this value as the command's result.
        return 1;
    }
}
