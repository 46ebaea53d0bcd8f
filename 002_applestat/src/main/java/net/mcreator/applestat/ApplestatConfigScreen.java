/*
 * A settings screen that edits the shared ApplestatSettings object. Widget setup reloads settings
 * through SettingsManager and builds 11 colour-coded toggle buttons, plus X and Y text fields for
 * the first 8 entries. Clicks change only local arrays and field text. Save & Apply copies them
 * into the settings object, saves through SettingsManager and returns to the parent screen. Cancel
 * and m_7379_ return to the parent without saving. Rendering also draws column headers and a
 * three-line note whose last line reacts to clicks.
 */
package net.mcreator.applestat;

import java.net.URI;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ApplestatConfigScreen extends Screen {

    /**
     * The screen restored by Save & Apply, Cancel and m_7379_.
     */
    private final Screen parent;
    /**
     * Must match the length of labels and the fixed index mapping in setup and saveSettings.
     * Indices 0 to 7 are also the indices of the position fields.
     */
    private static final int TOTAL_ITEMS = 11;

    private final Button[] toggleButtons = new Button[TOTAL_ITEMS];
    /**
     * Pending on/off values indexed like labels; they reach the settings only when saved.
     */
    private final boolean[] toggleStates = new boolean[TOTAL_ITEMS];
    // Only the first 8 entries have X/Y position fields
    private final EditBox[] editBoxesX = new EditBox[8];
    private final EditBox[] editBoxesY = new EditBox[8];

    private final String[] labels = {
            "Coordinates", "Direction", "Saturation", "Food Saturation",
            "Block Tooltip", "Entity Info", "Redstone",
            "Crop Growth", "Horse Stats By Name", "Death Book",
            "Mob Health By Name"
    };

    public ApplestatConfigScreen(Screen parent) {
        super(Component.m_237113_("Apple Stat Settings"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Settings are reloaded every time the widgets are built, before their values are copied
        // into the toggles and fields.
        SettingsManager.loadSettings();
        ApplestatSettings s = SettingsManager.getSettings();

        int centerX = this.f_96543_ / 2;
        int startY = 20;
        int spacing = 20;

        toggleStates[0] = s.showCoordinates;
        toggleStates[1] = s.showDirection;
        toggleStates[2] = s.showSaturation;
        toggleStates[3] = s.showFoodSaturation;
        toggleStates[4] = s.showBlockTooltip;
        toggleStates[5] = s.showEntityInfo;
        toggleStates[6] = s.showRedstone;
        toggleStates[7] = s.showCropGrowth;
        toggleStates[8] = s.showHorseStats;
        toggleStates[9] = s.deathBook;
        toggleStates[10] = s.showHealthByName;

        // The order must match labels 0 to 7 and the field order read back in saveSettings, or
        // positions land on the wrong element.
        int[] valsX = {s.coordsX, s.directionX, s.saturationX, s.foodSatX, s.tooltipX, s.entityInfoX, s.redstoneX, s.cropGrowthX};
        int[] valsY = {s.coordsY, s.directionY, s.saturationY, s.foodSatY, s.tooltipY, s.entityInfoY, s.redstoneY, s.cropGrowthY};

        int xFieldsRowIndex = 0;
        // Entries 0 to 7 fill a centre column, one row each, with their fields to the right.
        // Entries 8 to 10 restart at row 0 in a column 120 pixels further left. For example, i = 9
        // gives row 1, y 40 and x centerX - 185.
        for (int i = 0; i < TOTAL_ITEMS; i++) {
            boolean hasXY = i < 8;
            // For i below 8, xFieldsRowIndex always equals i, because it is incremented once per
            // such entry.
            int rowIndex = hasXY ? xFieldsRowIndex : (i - 8);
            int yPos = startY + (spacing * rowIndex);
            int btnX = hasXY ? centerX - 65 : centerX - 185;
            int btnWidth = hasXY ? 110 : 110;
            // The lambda needs a final copy of i.
            final int index = i;

            // Each click flips the pending state and relabels the button from it; the settings
            // object is untouched until saved.
            toggleButtons[i] = this.m_142416_(Button.m_253074_(Component.m_237113_(getStatusText(labels[i], toggleStates[index])), button -> {
                toggleStates[index] = !toggleStates[index];
                button.m_93666_(Component.m_237113_(getStatusText(labels[index], toggleStates[index])));
            }).m_252987_(btnX, yPos, btnWidth, 18).m_253136_());

            if (hasXY) {
                editBoxesX[i] = createEditBox(centerX + 50, yPos, valsX[i]);
                editBoxesY[i] = createEditBox(centerX + 90, yPos, valsY[i]);
                xFieldsRowIndex++;
            }
        }

        // The bottom button row sits just below the eighth row: 20 + 20 × 8 + 5 = 185.
        int buttonY = startY + (spacing * 8) + 5;
        this.m_142416_(Button.m_253074_(Component.m_237113_("Save & Apply"), button -> {
            // Saves before switching screens, so the parent sees the updated settings object.
            saveSettings();
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 155, buttonY, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> {
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 50, buttonY, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Reset Pos"), button -> resetToDefaultPositions())
                .m_252987_(centerX + 55, buttonY, 100, 20).m_253136_());
    }

    private String getStatusText(String name, boolean state) {
        // Prefixes one formatting colour code for on and another for off.
        return (state ? "§a" : "§c") + name;
    }

    private EditBox createEditBox(int x, int y, int value) {
        EditBox box = new EditBox(this.f_96547_, x, y, 35, 18, Component.m_237113_(""));
        // A stored -1 is shown as "d", which parsePos maps back to -1, so the default marker
        // survives a save.
        box.m_94144_(value == -1 ? "d" : String.valueOf(value));
        return this.m_142416_(box);
    }

    private void saveSettings() {
        // Reads the fields by fixed index, so setup must have run first to create them.
        ApplestatSettings s = SettingsManager.getSettings();

        s.showCoordinates = toggleStates[0];
        s.showDirection = toggleStates[1];
        s.showSaturation = toggleStates[2];
        s.showFoodSaturation = toggleStates[3];
        s.showBlockTooltip = toggleStates[4];
        s.showEntityInfo = toggleStates[5];
        s.showRedstone = toggleStates[6];
        s.showCropGrowth = toggleStates[7];
        s.showHorseStats = toggleStates[8];
        s.deathBook = toggleStates[9];
        s.showHealthByName = toggleStates[10];

        s.coordsX = parsePos(editBoxesX[0].m_94155_());
        s.coordsY = parsePos(editBoxesY[0].m_94155_());
        s.directionX = parsePos(editBoxesX[1].m_94155_());
        s.directionY = parsePos(editBoxesY[1].m_94155_());
        s.saturationX = parsePos(editBoxesX[2].m_94155_());
        s.saturationY = parsePos(editBoxesY[2].m_94155_());
        s.foodSatX = parsePos(editBoxesX[3].m_94155_());
        s.foodSatY = parsePos(editBoxesY[3].m_94155_());
        s.tooltipX = parsePos(editBoxesX[4].m_94155_());
        s.tooltipY = parsePos(editBoxesY[4].m_94155_());
        s.entityInfoX = parsePos(editBoxesX[5].m_94155_());
        s.entityInfoY = parsePos(editBoxesY[5].m_94155_());
        s.redstoneX = parsePos(editBoxesX[6].m_94155_());
        s.redstoneY = parsePos(editBoxesY[6].m_94155_());
        s.cropGrowthX = parsePos(editBoxesX[7].m_94155_());
        s.cropGrowthY = parsePos(editBoxesY[7].m_94155_());

        SettingsManager.saveSettings();
    }

    // Empty, "d", "default" or unparsable input means the default position (-1)
    private int parsePos(String input) {
        // Examples: "  12 " gives 12, "D" gives -1, "abc" gives -1, and "-5" passes through as -5.
        if (input == null || input.trim().isEmpty()) return -1;
        String trimmed = input.trim();
        if (trimmed.equalsIgnoreCase("d") || trimmed.equalsIgnoreCase("default")) return -1;
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Only rewrites field text; nothing is stored until Save & Apply. Entries 2 and 3 are set to
     * "d", which means -1.
     */
    private void resetToDefaultPositions() {
        String[] defX = {"6", "6", "d", "d", "6", "6", "6", "6"};
        String[] defY = {"6", "18", "d", "d", "36", "54", "72", "90"};
        for (int i = 0; i < 8; i++) {
            editBoxesX[i].m_94144_(defX[i]);
            editBoxesY[i].m_94144_(defY[i]);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background and a translucent dark overlay, then the title and the column
        // headers. The X and Y headers sit 14 pixels right of the fields at +50 and +90. Widgets
        // are drawn last, by super, so they appear on top.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 5, 0xFFFFFF);

        int centerX = this.f_96543_ / 2;
        int headerY = 10;
        guiGraphics.m_280056_(this.f_96547_, "General", centerX - 185, headerY, 0xAAAAAA, false);
        guiGraphics.m_280056_(this.f_96547_, "HUD Elements", centerX - 65, headerY, 0xAAAAAA, false);
        guiGraphics.m_280056_(this.f_96547_, "X", centerX + 64, headerY, 0x888888, false);
        guiGraphics.m_280056_(this.f_96547_, "Y", centerX + 104, headerY, 0x888888, false);

        int noteY = this.f_96544_ - 43;
        String noteLine1 = "§7Working on v1.4.x right here in the hospital through severe post-op pain...";
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine1), centerX, noteY, 0xFFFFFF);
        String noteLine2 = "§7A quick follow on my page would mean the world and give me so much strength right now.";
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine2), centerX, noteY + 11, 0xFFFFFF);
        String noteLine3 = "§b§nhttps://www.curseforge.com/members/sample-modder/projects";
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine3), centerX, noteY + 22, 0xFFFFFF);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int centerX = this.f_96543_ / 2;
        // The hit box is the plain text's width centred on centerX, over a 10-pixel band at the
        // third note line.
        int urlY = this.f_96544_ - 43 + 22;
        String url = "https://www.curseforge.com/members/sample-modder/projects";
        int textWidth = this.f_96547_.m_92895_(url);

        // Clicking the link line opens it in the browser
        if (mouseX >= centerX - textWidth / 2 && mouseX <= centerX + textWidth / 2 &&
                mouseY >= urlY && mouseY <= urlY + 10) {

            if (this.f_96541_ != null) {
                try {
                    URI uri = new URI(url);
                    Util.m_137581_().m_137648_(uri);
                } catch (Exception ignored) {}
            }
            // A click inside the band is consumed even if opening fails or f_96541_ is null, so no
            // widget underneath receives it.
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
