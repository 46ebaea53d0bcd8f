// Stand-in for Minecraft 1.20.1 (not the game's code): the key of a registry, or of an entry such as a dimension.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
