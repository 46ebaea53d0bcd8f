// Stand-in for Minecraft 1.20.1 (not the game's code): one frame's drawing, recorded as text lines "x,y what".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // Color and shadow are ignored here; only the transformed position and text are recorded,
        // where the game draws them.
        record(x, y, text);
        return x + font.m_92895_(text);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        record(x - font.m_92895_(text.getString()) / 2, y, text.getString());
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record(x1, y1, String.format("fill %dx%d #%08X", x2 - x1, y2 - y1, color));
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        record(x, y, "[" + stack.m_41786_().getString() + "]");
    }

    private void record(int x, int y, String what) {
        lines.add(pose.x(x) + "," + pose.y(y) + " " + what);
    }

    @Override
    public String toString() {
        return String.join("\n", lines);
    }
}
