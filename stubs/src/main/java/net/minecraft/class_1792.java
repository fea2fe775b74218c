// Stand-in for Minecraft's Item (class_1792), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1792 {
    private final class_1793 settings;
    /** Set by class_1802.method_51348 when the item is registered. */
    class_2960 id;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /** Use: a plain item does nothing. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1793 getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }

    /** Item.Settings */
    public static class class_1793 {
        public boolean fireproof;
        public int maxCount = 64;

        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
