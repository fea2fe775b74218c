// Stand-in for Minecraft's DamageTypes (class_8111), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** Damage type keys. */
public final class class_8111 {
    /** The explosion-like types; the stand-in's explode command deals field_42331. */
    public static final class_5321<?> field_42331 = key("explosion"), field_42332 = key("field_42332"),
            field_42325 = key("field_42325"), field_42349 = key("field_42349");
    /** The stand-in's own. */
    public static final class_5321<?> MAGIC = key("magic"), PLAYER_ATTACK = key("player"), MOB_ATTACK = key("mob"),
            GENERIC_KILL = key("generic_kill");

    private static class_5321<?> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "damage_type"), class_2960.method_60655("minecraft", path));
    }
}
