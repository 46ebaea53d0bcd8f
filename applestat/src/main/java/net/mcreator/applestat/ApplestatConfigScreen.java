/*
 * Shows an in-game settings screen that turns eleven HUD features on and off and sets screen
 * positions for eight of them. On open it reloads the stored settings and copies them into local
 * toggle flags and text boxes; toggles change only that local state. "Save & Apply" parses the
 * boxes, writes everything back into the shared settings object, saves, and returns to the parent
 * screen; "Cancel" and closing return without writing. The screen also draws column headers and
 * help text, plus a web address line that opens in the system browser when clicked.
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
	private final Screen parent;
	/**
	 * Must equal the length of labels and the count of flags copied in m_7856_ and saveSettings;
	 * indices 0 to 7 are the entries that also have X/Y boxes.
	 */
	private static final int TOTAL_ITEMS = 11;

	// Toggle Buttons
	private final Button[] toggleButtons = new Button[TOTAL_ITEMS];
	private final boolean[] toggleStates = new boolean[TOTAL_ITEMS];

	// Dynamic EditBoxes for movable elements
	private final EditBox[] editBoxesX = new EditBox[8];
	/**
	 * Index i of both box arrays belongs to toggle i, in the same order as valsX and valsY.
	 */
	private final EditBox[] editBoxesY = new EditBox[8];

	// Labels for the toggle buttons
	private final String[] labels = {
			"Coordinates", "Direction", "Saturation", "Food Saturation", "Block Tooltip",
			"Entity Info", "Redstone", "Crop Growth", "Horse Stats By Name", "Death Book", "Mob Health By Name"
	};

	public ApplestatConfigScreen(Screen parent) {
		super(Component.m_237113_("Apple Stat Settings"));
		this.parent = parent;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Reloading here means a reopened screen shows the saved values, not edits thrown away
		// earlier.
		SettingsManager.loadSettings();
		ApplestatSettings s = SettingsManager.getSettings();

		int centerX = this.f_96543_ / 2;
		int startY = 20;
		int spacing = 20;

		// Load states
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

		int[] valsX = { s.coordsX, s.directionX, s.saturationX, s.foodSatX, s.tooltipX, s.entityInfoX, s.redstoneX, s.cropGrowthX };
		int[] valsY = { s.coordsY, s.directionY, s.saturationY, s.foodSatY, s.tooltipY, s.entityInfoY, s.redstoneY, s.cropGrowthY };

		for (int i = 0; i < TOTAL_ITEMS; i++) {
			boolean hasXY = (i < 8);
			// The first eight toggles form the middle column with X/Y boxes; toggles 8 to 10 start
			// again at row 0 in a left column. For i = 9: row 1, yPos 40, x at centerX - 185.
			int row = hasXY ? i : i - 8;
			int yPos = startY + (row * spacing);
			int btnX = hasXY ? (centerX - 65) : (centerX - 185);
			int btnWidth = 110;
			// A final copy of the loop index is captured so each button's handler flips its own
			// flag.
			final int index = i;

			toggleButtons[i] = this.m_142416_(Button.m_253074_(Component.m_237113_(this.getStatusText(this.labels[i], this.toggleStates[index])), (btn) -> {
				this.toggleStates[index] = !this.toggleStates[index];
				btn.m_93666_(Component.m_237113_(this.getStatusText(this.labels[index], this.toggleStates[index])));
			}).m_252987_(btnX, yPos, btnWidth, 18).m_253136_());

			if (hasXY) {
				this.editBoxesX[i] = this.createEditBox(centerX + 50, yPos, valsX[i]);
				this.editBoxesY[i] = this.createEditBox(centerX + 90, yPos, valsY[i]);
			}
		}

		// Placed under the eight middle rows: 20 + 160 + 5 = 185.
		int buttonY = startY + (8 * spacing) + 5;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Save & Apply"), (btn) -> {
			this.saveSettings();
			this.f_96541_.m_91152_(this.parent);
		}).m_252987_(centerX - 155, buttonY, 100, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), (btn) -> this.f_96541_.m_91152_(this.parent)).m_252987_(centerX - 50, buttonY, 100, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Reset Pos"), (btn) -> this.resetToDefaultPositions()).m_252987_(centerX + 55, buttonY, 100, 20).m_253136_());
	}

	private String getStatusText(String name, boolean state) {
		// The section-sign codes colour the label green when on and red when off.
		return (state ? "§a" : "§c") + name;
	}

	private EditBox createEditBox(int x, int y, int value) {
		EditBox box = new EditBox(this.f_96547_, x, y, 35, 18, Component.m_237113_(""));
		// A stored -1 is shown as "d" so the user sees "default", not a raw number.
		box.m_94144_(value == -1 ? "d" : String.valueOf(value));
		return this.m_142416_(box);
	}

	private void saveSettings() {
		ApplestatSettings s = SettingsManager.getSettings();
		s.showCoordinates = this.toggleStates[0];
		s.showDirection = this.toggleStates[1];
		s.showSaturation = this.toggleStates[2];
		s.showFoodSaturation = this.toggleStates[3];
		s.showBlockTooltip = this.toggleStates[4];
		s.showEntityInfo = this.toggleStates[5];
		s.showRedstone = this.toggleStates[6];
		s.showCropGrowth = this.toggleStates[7];
		s.showHorseStats = this.toggleStates[8];
		s.deathBook = this.toggleStates[9];
		s.showHealthByName = this.toggleStates[10];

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

	private int parsePos(String input) {
		if (input != null && !input.trim().isEmpty()) {
			String trimmed = input.trim();
			// Blank text, "d" or "default" in any case, and anything that is not an integer all
			// give -1; " 12 " gives 12 and "-5" gives -5.
			if (!trimmed.equalsIgnoreCase("d") && !trimmed.equalsIgnoreCase("default")) {
				try {
					return Integer.parseInt(trimmed);
				} catch (NumberFormatException e) {
					return -1;
				}
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	private void resetToDefaultPositions() {
		// Only the box text changes; nothing is stored until "Save & Apply", where each "d"
		// becomes -1.
		String[] defX = { "6", "6", "d", "d", "6", "6", "6", "6" };
		String[] defY = { "6", "18", "d", "d", "36", "54", "72", "90" };
		for(int i = 0; i < 8; ++i) {
			this.editBoxesX[i].m_94144_(defX[i]);
			this.editBoxesY[i].m_94144_(defY[i]);
		}
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.m_280273_(guiGraphics);
		// Fills the whole screen with black at 0xCC alpha to dim the world behind the widgets.
		guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);
		guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 5, 0xFFFFFF);

		int centerX = this.f_96543_ / 2;
		int headerY = 10;

		guiGraphics.m_280056_(this.f_96547_, "General", centerX - 185, headerY, 0xAAAAAA, false);
		guiGraphics.m_280056_(this.f_96547_, "HUD Elements", centerX - 65, headerY, 0xAAAAAA, false);
		// The X and Y headers sit about over the middle of the 35-pixel boxes at centerX + 50 and
		// centerX + 90.
		guiGraphics.m_280056_(this.f_96547_, "X", centerX + 50 + 14, headerY, 0x888888, false);
		guiGraphics.m_280056_(this.f_96547_, "Y", centerX + 50 + 54, headerY, 0x888888, false);

		// The help and note lines are laid out upward from 65 pixels above the bottom edge, 11
		// pixels apart.
		int noteY = this.f_96544_ - 65;
		String noteHelp1 = "§e[d for default, X increases to the right, Y increases downward]";
		guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteHelp1), centerX, noteY, 0xFFFFFF);

		String noteLine1 = "§7Working on v1.4.x right here in the hospital through severe post-op pain...";
		guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine1), centerX, noteY + 11, 0xFFFFFF);
		String noteLine2 = "§7A quick follow on my page would mean the world and give me so much strength right now.";
		guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine2), centerX, noteY + 22, 0xFFFFFF);

		String noteLine3 = "§b§nhttps://www.curseforge.com/members/example-author/projects";
		guiGraphics.m_280653_(this.f_96547_, Component.m_237113_(noteLine3), centerX, noteY + 33, 0xFFFFFF);

		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	public boolean m_6375_(double mouseX, double mouseY, int button) {
		int centerX = this.f_96543_ / 2;
		int noteY = this.f_96544_ - 65;
		int urlY = noteY + 33;

		String url = "https://www.curseforge.com/members/example-author/projects";
		int textWidth = this.f_96547_.m_92895_(url);

		// The hit area is the address's own text width, centred like the drawn line, and 10 pixels
		// tall from its top; it must match the drawing position in m_88315_.
		if (mouseX >= (centerX - (textWidth / 2)) && mouseX <= (centerX + (textWidth / 2)) &&
				mouseY >= urlY && mouseY <= urlY + 10) {
			if (f_96541_ != null) {
				// Failure to open the browser is ignored, and the click is still consumed so
				// widgets below do not get it.
				try { Util.m_137581_().m_137648_(new URI(url)); } catch (Exception ignored) {}
			}
			return true;
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	/**
	 * Closing returns to the parent without calling saveSettings, so any edits are discarded.
	 */
	public void m_7379_() { this.f_96541_.m_91152_(this.parent); }
	public boolean m_7043_() { return false; }
}
