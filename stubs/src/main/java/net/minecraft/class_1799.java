// Stand-in for Minecraft's ItemStack (class_1799), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** A stack of one item; the stand-in has no enchantments. */
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public boolean method_7942() {
        return false;
    }

    public class_1792 method_7909() {
        return item;
    }
}
