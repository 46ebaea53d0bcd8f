// Stand-in for Minecraft 1.20.1 (not the game's code): the chat colors that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE, GREEN, RED
}
