// Stand-in for Minecraft's ParticleTypes (class_2398), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Named values: each is known by its own field name. */
public final class class_2398 {
    public static final class_2400 field_11203 = new class_2400("field_11203");
    public static final class_2400 field_11204 = new class_2400("field_11204");
    public static final class_2400 field_11205 = new class_2400("field_11205");
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11214 = new class_2400("field_11214");
    public static final class_2400 field_11221 = new class_2400("field_11221");
    public static final class_2400 field_11230 = new class_2400("field_11230");
    public static final class_2400 field_11236 = new class_2400("field_11236");
    public static final class_2400 field_11237 = new class_2400("field_11237");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_11249 = new class_2400("field_11249");
    public static final class_2400 field_11251 = new class_2400("field_11251");
    public static final class_2400 field_23190 = new class_2400("field_23190");
    public static final class_2400 field_28013 = new class_2400("field_28013");
    public static final class_2400 field_56509 = new class_2400("field_56509");
}
