// Stand-in for Minecraft's simple particle type (class_2400), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A named value; the stand-in only records it by name. */
public class class_2400 {
    private final String name;

    public class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
