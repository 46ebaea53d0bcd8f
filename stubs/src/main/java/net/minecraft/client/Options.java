// Stand-in for Minecraft 1.20.1 (not the game's code): the client's options.
package net.minecraft.client;

public class Options {
    /** hideGui: switched by F1 */
    public boolean f_92062_;
}
