// Stand-in for Minecraft's FireballEntity (class_1674), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** It flies and is recorded; it never explodes. */
public class class_1674 extends class_1297 {
    /** The mod's BlueGem sets this by reflection. */
    private int explosionPower = 1;
    private class_1297 shooter;

    public class_1674(class_1299 type, class_1937 world) {
        super(type, world);
    }

    /** Sets the owner. */
    public void method_7432(class_1297 owner) {
        shooter = owner;
    }

    @Override
    public String toString() {
        return name + " (power " + explosionPower + (shooter == null ? "" : ", owner " + shooter) + ")";
    }
}
