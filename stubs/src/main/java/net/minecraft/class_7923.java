// Stand-in for Minecraft's Registries (class_7923), so that the Gems mod builds and runs without the game.
package net.minecraft;

public final class class_7923 {
    /** Item groups (creative tabs). */
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    /** Items; the stand-in's own name. */
    public static final class_2378<class_1792> ITEM = new class_2378<>();
}
