// Stand-in for Minecraft's SoundEvents (class_3417), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Named values: each is known by its own field name. */
public final class class_3417 {
    public static final class_3414 field_14669 = new class_3414("field_14669");
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14734 = new class_3414("field_14734");
    public static final class_3414 field_14865 = new class_3414("field_14865");
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_14970 = new class_3414("field_14970");
    public static final class_3414 field_14981 = new class_3414("field_14981");
    public static final class_3414 field_14993 = new class_3414("field_14993");
    public static final class_3414 field_15020 = new class_3414("field_15020");
    public static final class_3414 field_15081 = new class_3414("field_15081");
    public static final class_3414 field_15152 = new class_3414("field_15152");
}
