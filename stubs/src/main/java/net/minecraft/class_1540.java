// Stand-in for Minecraft's FallingBlockEntity (class_1540), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1540 extends class_1297 {
    private final class_2680 state;

    private class_1540(class_1937 world, class_2680 state) {
        super(class_1299.FALLING_BLOCK, world);
        this.state = state;
    }

    /** A falling block that carries the block's state, spawned at the block's place. */
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, state);
        entity.method_29495(new class_243(pos.x() + 0.5, pos.y(), pos.z() + 0.5));
        world.method_8649(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name + " (" + state + ")";
    }
}
