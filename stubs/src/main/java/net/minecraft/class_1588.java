// Stand-in for Minecraft's HostileEntity (class_1588), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1588 extends class_1308 {
    public class_1588(class_1299 type, class_1937 world) {
        super(type, world);
    }
}
