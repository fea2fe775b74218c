// Stand-in for Minecraft's EntityType (class_1299), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** An entity type, known by name; new entities take it as their name. */
public class class_1299 {
    public static final class_1299 field_6112 = new class_1299("lightning_bolt"), field_6066 = new class_1299("fireball");
    /** The stand-in's own. */
    public static final class_1299 PLAYER = new class_1299("player"), FALLING_BLOCK = new class_1299("falling_block"),
            ZOMBIE = new class_1299("zombie"), COW = new class_1299("cow");
    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
