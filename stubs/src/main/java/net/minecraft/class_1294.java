// Stand-in for Minecraft's StatusEffects (class_1294), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Named values: each is known by its own field name. */
public final class class_1294 {
    /**
     * Here each value is only a name, registered nowhere and with no behaviour, unlike Minecraft,
     * whose status effects are registry entries that act on entities.
     */
    public static final class_1291 field_5898 = new class_1291("field_5898");
    public static final class_1291 field_5900 = new class_1291("field_5900");
    public static final class_1291 field_5901 = new class_1291("field_5901");
    public static final class_1291 field_5902 = new class_1291("field_5902");
    public static final class_1291 field_5904 = new class_1291("field_5904");
    public static final class_1291 field_5907 = new class_1291("field_5907");
    public static final class_1291 field_5909 = new class_1291("field_5909");
    public static final class_1291 field_5910 = new class_1291("field_5910");
    public static final class_1291 field_5911 = new class_1291("field_5911");
    public static final class_1291 field_5914 = new class_1291("field_5914");
    public static final class_1291 field_5916 = new class_1291("field_5916");
    public static final class_1291 field_5917 = new class_1291("field_5917");
    public static final class_1291 field_5918 = new class_1291("field_5918");
    public static final class_1291 field_5919 = new class_1291("field_5919");
    public static final class_1291 field_5921 = new class_1291("field_5921");
    public static final class_1291 field_5923 = new class_1291("field_5923");
    public static final class_1291 field_5924 = new class_1291("field_5924");
    public static final class_1291 field_5926 = new class_1291("field_5926");
    public static final class_1291 field_5927 = new class_1291("field_5927");
}
