// Stand-in for Forge 47 (not its code): the game's event bus (FORGE), made anew by ModLoader each time the game starts.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
