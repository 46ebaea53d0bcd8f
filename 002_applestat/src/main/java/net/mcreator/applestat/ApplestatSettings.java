/*
 * A mutable holder of HUD toggles and element positions, edited by ApplestatConfigScreen and saved
 * through SettingsManager. Fields are public and read directly. A position of -1 is the default
 * marker, which the config screen shows as "d".
 */
package net.mcreator.applestat;

public class ApplestatSettings {

    public boolean showCoordinates = true;
    public boolean showDirection = true;
    public boolean showSaturation = true;
    public boolean showFoodSaturation = true;
    public boolean showBlockTooltip = true;
    public boolean showHorseStats = false;
    public boolean deathBook = true;
    public boolean showEntityInfo = true;
    public boolean showRedstone = true;
    public boolean showCropGrowth = true;
    public boolean showHealthByName = true;
    public boolean showFoodAsText = false;

    public int coordsX = 6;
    public int coordsY = 6;
    public int directionX = 6;
    public int directionY = 18;

    // Position -1 means the default position
    public int saturationX = -1;
    public int saturationY = -1;
    public int foodSatX = -1;
    public int foodSatY = -1;

    public int tooltipX = 6;
    public int tooltipY = 36;
    public int entityInfoX = 6;
    public int entityInfoY = 36;
    public int redstoneX = 6;
    public int redstoneY = 54;
    public int cropGrowthX = 6;
    public int cropGrowthY = 90;
}
