// Stand-in for Fabric Loader: loads every mod on the class path as the game's loader would.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class Loader {
    private static boolean loaded;

    /**
     * Reads each fabric.mod.json, loads assets/ID/lang/en_us.json for translated text, and calls
     * onInitialize() on each entrypoints.main class: a Kotlin object (adapter kotlin) through its
     * INSTANCE, any other class as a new instance. Once per run; later calls do nothing.
     */
    public static synchronized void loadMods() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader classLoader = Loader.class.getClassLoader();
        for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            String id = mod.get("id").getAsString();
            System.out.println("Loading mod " + id + " " + mod.get("version").getAsString());
            URL lang = classLoader.getResource("assets/" + id + "/lang/en_us.json");
            if (lang != null) {
                for (Map.Entry<String, JsonElement> entry : read(lang).entrySet()) {
                    class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                boolean kotlin = entrypoint.isJsonObject() && entrypoint.getAsJsonObject().has("adapter")
                        && entrypoint.getAsJsonObject().get("adapter").getAsString().equals("kotlin");
                String className = entrypoint.isJsonObject() ? entrypoint.getAsJsonObject().get("value").getAsString() : entrypoint.getAsString();
                Class<?> type = Class.forName(className, true, classLoader);
                Object initializer = kotlin ? type.getField("INSTANCE").get(null) : type.getDeclaredConstructor().newInstance();
                ((ModInitializer) initializer).onInitialize();
            }
        }
    }

    private static JsonObject read(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
