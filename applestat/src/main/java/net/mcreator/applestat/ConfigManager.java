package net.mcreator.applestat;

import java.awt.Desktop;
import java.io.File;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Helper to open the config file in the default text editor.
 */
public class ConfigManager {

    public static void openConfigFile() {
        try {
            Path configPath = FMLPaths.CONFIGDIR.get().resolve(BlockTooltipManager.CONFIG_FILE);
            File configFile = configPath.toFile();
            // loadConfig writes the default file when it is missing, so there is a file to open.
            if (!configFile.exists()) {
                // Force creation if missing
                BlockTooltipManager.loadConfig(); // This will create default if needed
            }
            // Any failure here, including a platform without desktop support, is only printed.
            Desktop.getDesktop().open(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        BlockTooltipManager.loadConfig();
    }
}
