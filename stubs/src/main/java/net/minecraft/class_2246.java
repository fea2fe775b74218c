// Stand-in for Minecraft's Blocks (class_2246), so that the Gems mod builds and runs without the game.
package net.minecraft;

public final class class_2246 {
    /** Bedrock. */
    public static final class_2248 field_9987 = new class_2248("bedrock");
    /** The stand-in's own. */
    public static final class_2248 STONE = new class_2248("stone"), AIR = new class_2248("air");
}
