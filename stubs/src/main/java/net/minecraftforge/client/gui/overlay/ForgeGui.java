// Stand-in for Forge 47 (not its code): the HUD, which draws the registered overlays in order, each frame.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    private final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    public void register(ResourceLocation id, IGuiOverlay overlay) {
        if (overlays.putIfAbsent(id, overlay) != null) throw new IllegalStateException("Overlay already registered: " + id);
    }

    public void render(GuiGraphics graphics, int screenWidth, int screenHeight) {
        for (IGuiOverlay overlay : overlays.values()) overlay.render(this, graphics, 0.0F, screenWidth, screenHeight);
    }
}
