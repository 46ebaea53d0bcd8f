// Stand-in for Minecraft 1.20.1 (not the game's code): an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /** valueOf */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }
}
