// Stand-in for Minecraft's World (class_1937), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/**
 * Flat terrain (bedrock below y 60, stone from 60 to 63, air above) and its entities. Sounds,
 * explosions, spawns and broken blocks are only recorded in the log: explosions hurt and break
 * nothing. Safe to use from the gems' own timer threads.
 */
public class class_1937 {
    /** isClient */
    public final boolean field_9236;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final MinecraftServer server;
    private final class_8109 damageSources = new class_8109();
    private final CopyOnWriteArrayList<class_1297> entities = new CopyOnWriteArrayList<>();
    private final Set<class_2338> brokenBlocks = ConcurrentHashMap.newKeySet();

    public class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        field_9236 = isClient;
    }

    /** Keeps the line in the log and prints it. */
    public void record(String line) {
        log.add(line);
        System.out.println(line);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    /** Entities of the class whose bounding box meets the box and that pass the predicate. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, entity -> true);
    }

    /** Spawns an entity; one that is in the world already is refused with a warning. */
    public boolean method_8649(class_1297 entity) {
        if (!entities.addIfAbsent(entity)) {
            record("warning: " + entity + " is in the world already");
            return false;
        }
        record("spawned " + entity + " at " + entity.method_19538());
        return true;
    }

    /** Plays a sound. */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        record("sound " + sound + " at " + new class_243(x, y, z));
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound, category, volume, pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        record("sound " + sound + " at " + pos);
    }

    /** An explosion: recorded only. */
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        record("explosion power " + power + (createFire ? " with fire" : "") + " (" + sourceType + ") at " + new class_243(x, y, z));
    }

    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        method_8537(entity, x, y, z, power, false, sourceType);
    }

    /** The block state at a place. */
    public class_2680 method_8320(class_2338 pos) {
        if (pos.y() > 63 || brokenBlocks.contains(pos)) return class_2246.AIR.state;
        return (pos.y() < 60 ? class_2246.field_9987 : class_2246.STONE).state;
    }

    /** Breaks a block, which turns to air. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        brokenBlocks.add(pos);
        record("broke " + state + " at " + pos);
        return true;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    /** Explosion source type. */
    public enum class_7867 { field_40888, field_40890 }
}
