/*
 * Drives one loaded game for the tests. The constructor adds resource packs, loads the mod over a
 * config directory and opens a world. Helpers then write config files, place a block or spawn an
 * entity at a fixed spot in front of the player, aim at it and return the rendered frame. Packs
 * are added before ModLoader.load so the mod sees them while loading. Each frame comes back as
 * text, one "x,y text" line per drawn element.
 */
package net.mcreator.applestat;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

/** The game with the mod loaded by the stand-in's loader, in a single-player world; config files go in dir/config. */
final class Game {
    /**
     * Block spot for aimAt(BlockState); spawn puts entities inside this same cell, at 0.5, 64,
     * 4.5.
     */
    static final BlockPos FRONT = new BlockPos(0, 64, 4);

    final Path dir;
    final Minecraft mc = new Minecraft();
    final ServerPlayer player;
    final ServerLevel level;

    Game(Path dir, Path... resourcePacks) throws Exception {
        this.dir = dir;
        for (Path pack : resourcePacks) mc.m_91098_().addPack(pack);
        ModLoader.load(dir);
        player = mc.openWorld();
        level = mc.m_91092_().level;
    }

    /**
     * Creates missing parent directories, so a test can write into a config folder that doesn't
     * exist yet.
     */
    static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /**
     * Called before new Game to seed a file, or after it to change the file on disk ahead of a
     * reload.
     */
    static void config(Path dir, String file, String json) throws Exception {
        write(dir.resolve("config/applestat/" + file), json);
    }

    String config(String file) throws Exception {
        return Files.readString(dir.resolve("config/applestat/" + file));
    }

    /**
     * Each call renders a new frame, so it reflects changes made since the last one.
     */
    String frame() {
        return mc.render().toString();
    }

    /** The player stands three blocks in front of the point and looks at it. */
    String aimAt(Vec3 target) {
        // For the block center 0.5, 64.5, 4.5 the player stands at 0.5, 64, 1.5: three blocks back
        // along z, with y fixed at 64.
        mc.f_91074_.setPos(target.f_82479_, 64, target.f_82481_ - 3);
        mc.f_91074_.lookAt(target);
        return frame();
    }

    String aimAt(BlockState state) {
        level.setBlock(FRONT, state);
        return aimAt(new Vec3(0.5, 64.5, 4.5));
    }

    String aimAt(Entity entity) {
        return aimAt(entity.m_20191_().m_82399_());
    }

    <T extends Entity> T spawn(EntityType<T> type) {
        // Every entity goes to the same point, so tests clear earlier ones when one must be aimed
        // at alone.
        T entity = type.create(level);
        entity.setPos(0.5, 64, 4.5);
        return level.addFreshEntity(entity);
    }

    /** The client's copy of a server entity, as of the last frame. */
    Entity onClient(Entity entity) {
        // Throws when no client entity matches, as before any frame has been drawn; callers render
        // once first.
        return mc.f_91073_.entities.stream().filter(e -> e.m_20148_().equals(entity.m_20148_())).findFirst().orElseThrow();
    }

    /** Calls a static method of the loaded mod's own class. */
    void callMod(String className, String method) throws Exception {
        // The mod's classes come from its own class loader, so the name is looked up there to
        // reach the class the running mod uses.
        ClassLoader modLoader = ModList.get().getModContainerById("applestat").orElseThrow().getMod().getClass().getClassLoader();
        // invoke(null) needs a public static method that takes no arguments.
        modLoader.loadClass("net.mcreator.applestat." + className).getMethod(method).invoke(null);
    }

    static void click(Screen screen, String label) {
        // Fails the test when no child shows exactly this label, § color codes included.
        AbstractWidget widget = screen.children().stream()
                .filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
        // Clicks one pixel inside the widget's top-left corner so the point falls within its
        // bounds.
        screen.m_6375_(widget.x + 1, widget.y + 1, 0);
    }
}
