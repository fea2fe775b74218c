// Stand-in for Minecraft's RegistryKey (class_5321), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** The id of an entry (value) in the registry named by registry. */
public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 value) {
        return new class_5321<>(registryKey.value(), value);
    }
}
