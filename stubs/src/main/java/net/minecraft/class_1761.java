// Stand-in for Minecraft's ItemGroup (class_1761), a creative tab, so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 title;
    private final class_7914 entries;

    private class_1761(class_7913 builder) {
        icon = builder.icon;
        title = builder.title;
        entries = builder.entries;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    public class_2561 getTitle() {
        return title;
    }

    /** Runs the entries collector and gives the items it added, in order. */
    public List<class_1792> getEntries() {
        List<class_1792> items = new ArrayList<>();
        entries.accept(new class_8128(), items::add);
        return items;
    }

    /** Builder */
    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 title;
        private class_7914 entries;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    /** Entries collector */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Entries */
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    /** Display context; the stand-in has none to give. */
    public static final class class_8128 {
    }
}
