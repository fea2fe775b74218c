// Stand-in for Minecraft's ItemCooldownManager (class_1796), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntSupplier;

/** Cooldowns by item, counted in the server's ticks. */
public class class_1796 {
    private final IntSupplier ticks;
    private final Map<class_1792, Integer> endTicks = new ConcurrentHashMap<>();

    public class_1796(IntSupplier ticks) {
        this.ticks = ticks;
    }

    public boolean method_7904(class_1799 stack) {
        return ticksLeft(stack.method_7909()) > 0;
    }

    public void method_62835(class_1799 stack, int duration) {
        endTicks.put(stack.method_7909(), ticks.getAsInt() + duration);
    }

    public int ticksLeft(class_1792 item) {
        return item == null ? 0 : Math.max(0, endTicks.getOrDefault(item, 0) - ticks.getAsInt());
    }
}
