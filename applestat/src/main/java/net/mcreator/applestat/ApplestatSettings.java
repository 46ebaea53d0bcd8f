package net.mcreator.applestat;

/**
 * Holds the mutable settings, edited in place by the config screen and read back by it. Every
 * feature starts enabled except showFoodAsText.
 */
public class ApplestatSettings {
	public boolean showCoordinates = true;
	public boolean showDirection = true;
	public boolean showSaturation = true;
	public boolean showFoodSaturation = true;
	public boolean showBlockTooltip = true;
	public boolean showEntityInfo = true;
	/**
	 * The config screen neither shows nor changes this flag, so it keeps whatever value it loaded.
	 */
	public boolean showFoodAsText = false;
	public boolean showRedstone = true;
	public boolean showCropGrowth = true;
	public boolean showHorseStats = true;
	public boolean deathBook = true;
	public boolean showHealthByName = true;
	/**
	 * -1 is the "use default position" value; the config screen shows it as "d" and stores it for
	 * blank or unparsable input.
	 */
	public int coordsX = -1;
	public int coordsY = -1;
	public int directionX = -1;
	public int directionY = -1;
	public int saturationX = -1;
	public int saturationY = -1;
	public int foodSatX = -1;
	public int foodSatY = -1;
	public int tooltipX = -1;
	public int tooltipY = -1;
	public int entityInfoX = -1;
	public int entityInfoY = -1;
	public int redstoneX = -1;
	public int redstoneY = -1;
	public int cropGrowthX = -1;
	public int cropGrowthY = -1;
}
