// Stand-in for Minecraft's Registry (class_2378), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Entries by id, in the order they were registered. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
