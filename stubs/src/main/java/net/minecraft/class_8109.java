// Stand-in for Minecraft's DamageSources (class_8109), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_8109 {
    /** Magic damage, with no source or attacker. */
    public class_1282 method_48831() {
        return new class_1282(class_8111.MAGIC, null, null);
    }
}
