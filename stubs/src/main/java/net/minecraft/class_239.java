// Stand-in for Minecraft's HitResult (class_239), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_239 {
    private final class_240 type;
    private final class_243 pos;

    public class_239(class_240 type, class_243 pos) {
        this.type = type;
        this.pos = pos;
    }

    public class_240 method_17783() {
        return type;
    }

    public class_243 method_17784() {
        return pos;
    }

    /** field_1333 is a miss; BLOCK is the stand-in's name for a block hit. */
    public enum class_240 { field_1333, BLOCK }
}
