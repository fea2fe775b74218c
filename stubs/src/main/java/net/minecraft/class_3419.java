// Stand-in for Minecraft's SoundCategory (class_3419), so that the Gems mod builds and runs without the game.
package net.minecraft;

public enum class_3419 { field_15245, field_15248, field_15252, field_15256 }
