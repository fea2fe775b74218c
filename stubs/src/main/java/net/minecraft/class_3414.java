// Stand-in for Minecraft's SoundEvent (class_3414), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A named value; the stand-in only records it by name. */
public record class_3414(String name) {
    @Override
    public String toString() {
        return name;
    }
}
