// Stand-in for Minecraft's StatusEffect (class_1291), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A named value; the stand-in only records it by name. */
public class class_1291 {
    private final String name;

    public class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
