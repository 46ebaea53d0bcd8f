// Stand-in for Minecraft 1.20.1 (not the game's code): the platform, which opens links on the desktop.
// Here it records each URI it is asked to open.
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Util {
    public static final List<URI> OPENED = new ArrayList<>();

    /** getPlatform */
    public static OS m_137581_() {
        // Always LINUX here; Minecraft reports the running OS.
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        /** openUri */
        public void m_137648_(URI uri) {
            OPENED.add(uri);
        }
    }
}
