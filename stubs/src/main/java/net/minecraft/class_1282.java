// Stand-in for Minecraft's DamageSource (class_1282), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1282 {
    private final class_5321<?> type;
    private final class_1297 source, attacker;

    /** type: a key of class_8111; source: the entity that hit; attacker: who caused it. Either may be null. */
    public class_1282(class_5321<?> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public class_1297 method_5526() {
        return source;
    }

    public boolean method_49708(class_5321<?> key) {
        return type.equals(key);
    }

    /** The damage type's name, e.g. "magic". */
    public String method_5525() {
        return type.value().path();
    }
}
