// Stand-in for Forge 47 (not its code): the two sides a mod can be loaded on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
