// Stand-in for Minecraft 1.20.1 (not the game's code): the font, 6 pixels a character; § codes take no room.
package net.minecraft.client.gui;

public class Font {
    /** width */
    public int m_92895_(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }
}
