// Stand-in for Minecraft's LivingEntity (class_1309), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private volatile float health = 20;
    private final Map<class_1291, class_1293> effects = Collections.synchronizedMap(new LinkedHashMap<>());

    public class_1309(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    public Map<class_1291, class_1293> getEffects() {
        return effects;
    }

    /** Adds an effect, in place of any earlier one of the same kind. */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffect(), effect);
        world.record(name + " gets " + effect);
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        class_1293 removed = effects.remove(effect);
        if (removed != null) world.record(name + " loses " + removed);
        return removed != null;
    }

    /** Damage, with the Fabric events as the loader fires them. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!alive || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        health = Math.max(0, health - amount);
        this.world.record(name + " takes " + amount + " damage (" + source.method_5525() + "), health " + health);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        if (health <= 0) {
            alive = false;
            this.world.record(name + " died (" + source.method_5525() + ")");
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }

    /** Kill: damage from a generic-kill source, with no limit on the amount. */
    public void method_5768(class_3218 world) {
        method_64397(world, new class_1282(class_8111.GENERIC_KILL, null, null), Float.MAX_VALUE);
    }
}
