// Stand-in for Minecraft's LightningEntity (class_1538), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Only recorded when spawned: it hurts nothing and burns nothing. */
public class class_1538 extends class_1297 {
    public class_1538(class_1299 type, class_1937 world) {
        super(type, world);
    }
}
