/*
 * Checks the settings screen reached through the Mods list's Config button. The screen has
 * toggles, X/Y position boxes, Save & Apply, Cancel, Esc, Reset Pos and a link. Each test opens
 * the screen on a fresh Game, edits widgets through Game.click and the EditBox setter, and reads
 * settings.json and the next frame back. Save, Cancel and Esc each return to the same
 * ModListScreen instance.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.Util;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.gui.ModListScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 8: the settings screen, opened by the Config button of the Mods list. */
class SettingsScreenTest {
    @TempDir
    Path dir;

    /**
     * A new list screen for each test instance, so assertSame can check the settings screen
     * returns to it.
     */
    private final ModListScreen mods = new ModListScreen();

    /**
     * pressConfig goes through the factory ConfigRegistrar registers, which builds the settings
     * screen with this list as its parent; the new screen is read back from mc.screen.
     */
    private Screen open(Game game) {
        game.mc.m_91152_(mods);
        mods.pressConfig("applestat");
        return game.mc.screen;
    }

    /** The X and Y boxes, in turn, of coordinates, direction, saturation, food saturation, tooltip, entity info, redstone, crop. */
    private static List<EditBox> boxes(Screen screen) {
        // Keeps the order children() gives, which the indexes in these tests rely on: even indexes
        // are X boxes, odd ones Y.
        return screen.children().stream().filter(w -> w instanceof EditBox).map(w -> (EditBox) w).toList();
    }

    private JsonObject saved(Game game) throws Exception {
        return JsonParser.parseString(game.config("settings.json")).getAsJsonObject();
    }

    @Test
    void savesTogglesAndPositionsThenReturnsToTheModsList() throws Exception {
        Game game = new Game(dir);
        Screen settings = open(game);
        // The title sits at 263,5.
        assertTrue(game.frame().contains("263,5 Apple Stat Settings"));

        // The § color code is part of the label: green while on, red once clicked off.
        Game.click(settings, "§aCoordinates");
        // Boxes 2 and 3 are the direction's X and Y.
        boxes(settings).get(2).m_94144_("100");
        boxes(settings).get(3).m_94144_("200");
        assertTrue(game.frame().contains("§cCoordinates"));
        Game.click(settings, "Save & Apply");

        // Saving goes back to the same Mods list, writes the file and applies to the HUD at once.
        assertSame(mods, game.mc.screen);
        assertFalse(saved(game).get("showCoordinates").getAsBoolean());
        assertEquals(100, saved(game).get("directionX").getAsInt());
        String hud = game.frame();
        assertFalse(hud.contains("X 1  Y 64"), hud);
        assertTrue(hud.contains("100,200 Face["), hud);
    }

    @Test
    void positionOfDDefaultBlankOrNotANumberSavesTheDefault() throws Exception {
        // Seeds the four X keys with 5, so a saved -1 shows the box text was read.
        Game.config(dir, "settings.json", "{\"coordsX\": 5, \"directionX\": 5, \"saturationX\": 5, \"foodSatX\": 5}");
        Game game = new Game(dir);
        List<EditBox> boxes = boxes(open(game));
        assertEquals("5", boxes.get(0).m_94155_());

        // Boxes 0, 2, 4 and 6 are the X boxes of coordinates, direction, saturation and food
        // saturation; d, default, a blank and a non-number each save as -1.
        boxes.get(0).m_94144_("d");
        boxes.get(2).m_94144_("default");
        boxes.get(4).m_94144_(" ");
        boxes.get(6).m_94144_("abc");
        Game.click(game.mc.screen, "Save & Apply");

        for (String x : List.of("coordsX", "directionX", "saturationX", "foodSatX")) assertEquals(-1, saved(game).get(x).getAsInt(), x);
    }

    @Test
    void cancelAndEscLeaveTheSettingsUnchanged() throws Exception {
        Game game = new Game(dir);
        String before = game.config("settings.json");

        Screen settings = open(game);
        Game.click(settings, "§aCoordinates");
        // An edit made and then cancelled must not reach the file.
        boxes(settings).get(0).m_94144_("99");
        Game.click(settings, "Cancel");
        assertSame(mods, game.mc.screen);

        settings = open(game);
        Game.click(settings, "§aDirection");
        // Pressing Esc (key 256) also goes back without saving.
        settings.keyPressed(256);
        assertSame(mods, game.mc.screen);

        assertEquals(before, game.config("settings.json"));
        // The HUD still draws the coordinates at the default 6,6.
        assertTrue(game.frame().contains("6,6 X 1  Y 64  Z 1"));
    }

    @Test
    void resetPosFillsTheDefaultPlacesAndTheLinkOpens() throws Exception {
        Game game = new Game(dir);
        Screen settings = open(game);

        Game.click(settings, "Reset Pos");
        // Reset Pos fills in the default places; the saturation boxes get d, which saves as -1.
        assertEquals(List.of("6", "6", "6", "18", "d", "d", "d", "d", "6", "36", "6", "54", "6", "72", "6", "90"),
                boxes(settings).stream().map(EditBox::m_94155_).toList());

        // Cleared first so the list holds only what the next click opens.
        Util.OPENED.clear();
        // Clicking at 320,330 hits the link.
        settings.m_6375_(320, 330, 0);
        assertEquals(List.of(URI.create("https://www.curseforge.com/members/example-author/projects")), Util.OPENED);
    }
}
