// Stand-in for Minecraft's PlayerEntity (class_1657), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1657 extends class_1309 {
    public volatile class_1799 mainHand = class_1799.EMPTY;
    /** Messages received, kept apart by where they show. */
    public final List<String> actionBar = Collections.synchronizedList(new ArrayList<>()), chat = Collections.synchronizedList(new ArrayList<>());
    private final class_1796 cooldowns;
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1299 type, class_1937 world) {
        super(type, world);
        cooldowns = new class_1796(world.method_8503()::getTicks);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : class_1799.EMPTY;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    /** A message; overlay puts it on the action bar. */
    public void method_7353(class_2561 message, boolean overlay) {
        String text = message.getString();
        (overlay ? actionBar : chat).add(text);
        System.out.println("[" + name + (overlay ? " action bar] " : " chat] ") + text);
    }

    public class_1656 method_31549() {
        return abilities;
    }
}
