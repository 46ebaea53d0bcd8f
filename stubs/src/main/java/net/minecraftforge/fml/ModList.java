// Stand-in for Forge 47 (not its code): the loaded mods by id.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static ModList instance = new ModList();
    final Map<String, ModContainer> mods = new HashMap<>();

    public static ModList get() {
        return instance;
    }

    static void reset() {
        instance = new ModList();
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }
}
