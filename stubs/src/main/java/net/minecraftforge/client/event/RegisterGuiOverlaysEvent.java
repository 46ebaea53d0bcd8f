// Stand-in for Forge 47 (not its code): a mod registers its HUD overlays, named within its mod id.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    private final String modId;

    public RegisterGuiOverlaysEvent(String modId) {
        this.modId = modId;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        Minecraft.m_91087_().gui.register(new ResourceLocation(modId, id), overlay);
    }
}
