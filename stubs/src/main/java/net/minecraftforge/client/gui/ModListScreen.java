// Stand-in for Forge 47's Mods list (not its code): its Config button opens the screen that the mod registered,
// with the Mods list as the screen to return to.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.m_237113_("Mods"));
    }

    public void pressConfig(String modId) {
        ModList.get().getModContainerById(modId)
                .flatMap(mod -> mod.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class))
                .ifPresent(factory -> f_96541_.m_91152_(factory.screenFunction().apply(f_96541_, this)));
    }
}
