// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_3225 {
    volatile class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() {
        return gameMode;
    }
}
