// Stand-in for Minecraft's SoundEvent (class_3414), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A named value; the stand-in only records it by name. */
public class class_3414 {
    private final String name;

    public class_3414(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
