// Stand-in for Minecraft's ServerWorld (class_3218), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Particles spawned, counted by type. */
    public final Map<String, Integer> particles = new ConcurrentHashMap<>();

    public class_3218(MinecraftServer server) {
        super(server, false);
        server.getWorlds().add(this);
    }

    /** Spawns particles: the stand-in counts them. */
    public int method_65096(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.toString(), count, Integer::sum);
        return count;
    }
}
