// Stand-in for Forge 47 (not its code): a loaded mod, its instance and the extension points it registered.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModContainer {
    private final Object mod;
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    ModContainer(Object mod) {
        this.mod = mod;
    }

    public Object getMod() {
        return mod;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensions.get(point)).map(extension -> point.cast(extension.get()));
    }
}
