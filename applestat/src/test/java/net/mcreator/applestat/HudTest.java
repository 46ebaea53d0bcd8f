/*
 * Checks the always-on HUD lines: coordinates, facing and saturation, when each is drawn, and how
 * settings.json moves or hides them. Tests render frames from the Game's Minecraft and match "x,y
 * text" lines, so a change to a default position breaks these strings. Loading with no
 * settings.json writes one out with the default values.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1, 2 and 7: coordinates, facing, saturation, and their places from settings.json. */
class HudTest {
    @TempDir
    Path dir;

    @Test
    void showsCoordinatesAndFacing() throws Exception {
        Game game = new Game(dir);
        LocalPlayer player = game.mc.f_91074_;
        player.setPos(10.2, 70, -5.2);
        player.look = new Vec3(1, 0, 0);

        String frame = game.frame();

        // Coordinates are cut toward zero: 10.2 shows as 10 and -5.2 as -5 rather than the floor
        // -6; the facing line prints the look vector.
        assertTrue(frame.contains("6,6 X 10  Y 70  Z -5"), frame);
        assertTrue(frame.contains("6,18 Face[1.0, 0.0, 0.0]"), frame);
    }

    @Test
    void drawsNothingWithF1OrOutsideAWorld() throws Exception {
        Minecraft mc = new Minecraft();
        ModLoader.load(dir);
        // With the mod loaded but no world open, the frame is empty.
        assertEquals("", mc.render().toString());

        mc.openWorld();
        mc.f_91066_.f_92062_ = true;
        // Setting f_92062_ on the options also empties the frame, even inside a world.
        assertEquals("", mc.render().toString());
    }

    @Test
    void showsSaturationAndTheHeldFoodsGainOutsideCreative() throws Exception {
        Game game = new Game(dir);
        LocalPlayer player = game.mc.f_91074_;
        player.m_36324_().saturation = 3.5F;

        String frame = game.frame();
        assertTrue(frame.contains("411,309 Sat: 3.5"), frame);
        // With nothing in hand there is no gain line, so the frame holds no +.
        assertFalse(frame.contains("+"), "no gain line without food: " + frame);

        player.mainHand = new ItemStack(Items.f_42677_);
        // Holding f_42677_ adds its gain, +14.4, on the next line, 12 pixels below Sat (309 + 12 =
        // 321).
        assertTrue(game.frame().contains("411,321 +14.4"));

        player.creative = true;
        frame = game.frame();
        // Creative mode hides both saturation lines.
        assertFalse(frame.contains("Sat:") || frame.contains("+14.4"), frame);
    }

    @Test
    void placesAndHidesElementsFromSettings() throws Exception {
        Game.config(dir, "settings.json", "{\"coordsX\": 100, \"coordsY\": 200, \"showDirection\": false}");

        String frame = new Game(dir).frame();

        // coordsX and coordsY move the line to 100,200, and the player's start at 1, 64, 1 fills
        // it in.
        assertTrue(frame.contains("100,200 X 1  Y 64  Z 1"), frame);
        assertFalse(frame.contains("Face["), frame);
    }

    @Test
    void createsSettingsWithDefaultsWhenMissing() throws Exception {
        Game game = new Game(dir);

        JsonObject settings = JsonParser.parseString(game.config("settings.json")).getAsJsonObject();
        assertTrue(settings.get("showCoordinates").getAsBoolean());
        assertFalse(settings.get("showFoodAsText").getAsBoolean());
        // -1 marks a position left at its default.
        assertEquals(-1, settings.get("coordsX").getAsInt());
    }
}
