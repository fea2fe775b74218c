// Stand-in for Minecraft's MinecraftServer, so that the Gems mod builds and runs without the game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    /** Everything the server printed: console messages, broadcasts, commands, disconnects. */
    public final List<String> console = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> whitelist = ConcurrentHashMap.newKeySet();
    private final List<class_3218> worlds = new CopyOnWriteArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170(this);
    private volatile int ticks;

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168();
    }

    /** A message to the console. */
    public void method_43496(class_2561 message) {
        print("[console] " + message.getString());
    }

    /** Queues a task for the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public List<class_3218> getWorlds() {
        return worlds;
    }

    public int getTicks() {
        return ticks;
    }

    /** One tick: the tasks queued before it, movement, the tick count, then END_SERVER_TICK. */
    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) tasks.poll().run();
        for (class_3218 world : worlds) {
            for (class_1297 entity : world.getEntities()) entity.tickMovement();
        }
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void print(String line) {
        console.add(line);
        System.out.println(line);
    }
}
