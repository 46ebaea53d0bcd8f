package net.mcreator.applestat;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

/**
 * Registers ApplestatConfigScreen as the mod's config screen, opened by the Config button of the Mods list.
 */
public class ConfigRegistrar {

    public static void register() {
        // Does nothing if no mod with id "applestat" is loaded; each open builds a new screen with
        // the calling screen as its parent.
        ModList.get().getModContainerById("applestat").ifPresent(container -> container.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ApplestatConfigScreen(parent))));
    }
}
