// Stand-in for Minecraft's RegistryKeys (class_7924), so that the Gems mod builds and runs without the game.
package net.minecraft;

public final class class_7924 {
    /** The item registry's key. */
    public static final class_5321<class_2378<class_1792>> field_41197 =
            new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "item"));
}
