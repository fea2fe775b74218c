// Stand-in for Minecraft's Block (class_2248), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_2248 {
    private final String name;
    /** The stand-in's blocks have one state each. */
    public final class_2680 state = new class_2680(this);

    public class_2248(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
