// Stand-in for Minecraft's Text (class_2561), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface class_2561 {
    /** Translations by key, filled by standin.Loader from each mod's lang/en_us.json. */
    Map<String, String> LANGUAGE = new ConcurrentHashMap<>();

    /** The plain text: the translation or literal, then every appended part. */
    String getString();

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}
