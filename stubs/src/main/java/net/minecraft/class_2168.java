// Stand-in for Minecraft's ServerCommandSource (class_2168), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Who runs a command; the stand-in's only source is the console. */
public class class_2168 {
}
