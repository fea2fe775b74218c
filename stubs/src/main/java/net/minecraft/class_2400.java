// Stand-in for Minecraft's simple particle type (class_2400), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A named value; the stand-in only records it by name. */
public record class_2400(String name) {
    @Override
    public String toString() {
        return name;
    }
}
