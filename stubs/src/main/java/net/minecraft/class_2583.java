// Stand-in for Minecraft's Style (class_2583), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A text's style; the stand-in keeps only its colour (RGB), null for none. */
public record class_2583(Integer color) {
    public static final class_2583 EMPTY = new class_2583(null);

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }
}
