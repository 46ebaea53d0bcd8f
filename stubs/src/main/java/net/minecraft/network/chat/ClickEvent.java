// Stand-in for Minecraft 1.20.1 (not the game's code): what clicking a piece of text does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_URL }
}
