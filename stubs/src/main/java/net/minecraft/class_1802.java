// Stand-in for Minecraft's Items (class_1802), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
    /** Makes the item with the factory and registers it under the key's id. */
    public static class_1792 method_51348(class_5321<class_1792> key, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_1792 item = factory.apply(settings);
        item.id = key.value();
        return class_2378.method_10230(class_7923.ITEM, key.value(), item);
    }
}
