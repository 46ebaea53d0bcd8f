/*
 * Keeps one ApplestatSettings instance that other code reads through getSettings. loadSettings
 * replaces that instance from a JSON file in the config folder; when the file does not exist, it
 * writes the current defaults instead. saveSettings writes the instance back as pretty-printed
 * JSON.
 */
package net.mcreator.applestat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingsManager {
    private static final Logger LOGGER = LogManager.getLogger("applestat");
    private static final String SETTINGS_FILE = "applestat/settings.json";
    /**
     * Holds the defaults until a load succeeds. Loading swaps in a new object rather than changing
     * this one.
     */
    private static ApplestatSettings settings = new ApplestatSettings();

    public static void loadSettings() {
        Path path = FMLPaths.CONFIGDIR.get().resolve(SETTINGS_FILE);
        File file = path.toFile();

        // A first run writes the defaults, so the file then exists for later edits.
        if (!file.exists()) {
            LOGGER.info("Settings file not found, creating default...");
            saveSettings(); // Save defaults
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Gson gson = new Gson();
            ApplestatSettings loaded = gson.fromJson(reader, ApplestatSettings.class);
            // Gson returns null for empty input. In that case, and when parsing fails, the
            // previous settings stay in use.
            if (loaded != null) {
                settings = loaded;
                LOGGER.info("Settings loaded.");
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load settings", e);
        }
    }

    public static void saveSettings() {
        Path path = FMLPaths.CONFIGDIR.get().resolve(SETTINGS_FILE);
        try {
            // The applestat folder is created first so that the writer does not fail on a missing
            // parent.
            Files.createDirectories(path.getParent());
            try (Writer writer = new FileWriter(path.toFile())) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                gson.toJson(settings, writer);
                LOGGER.info("Settings saved.");
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save settings", e);
        }
    }

    public static ApplestatSettings getSettings() {
        return settings;
    }
}
