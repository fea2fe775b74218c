// Stand-in for Minecraft's PlayerAbilities (class_1656), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1656 {
    /** creativeMode */
    public boolean field_7477;
}
