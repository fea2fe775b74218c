// Stand-in for Minecraft's Entity (class_1297), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    /** How far above its feet an entity's eyes are, and the share of its velocity kept after each tick. */
    public static final double EYE_HEIGHT = 1.62, DRAG = 0.9;
    private final UUID uuid = UUID.randomUUID();
    protected final class_1937 world;
    public String name;
    /** Where the entity looks; method_5745 casts along it. */
    public volatile class_243 look = new class_243(0, 0, 1);
    private volatile class_243 pos = class_243.ZERO, velocity = class_243.ZERO;
    /** velocityModified */
    public boolean field_6037;
    protected volatile boolean alive = true;
    private volatile float fireSeconds;

    public class_1297(class_1299 type, class_1937 world) {
        this.world = world;
        name = type.toString();
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_7325() {
        return false;
    }

    public synchronized void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_18799(class_243 v) {
        velocity = v;
    }

    public class_243 getVelocity() {
        return velocity;
    }

    /** Teleport. */
    public void method_5859(double x, double y, double z) {
        pos = new class_243(x, y, z);
        world.record(name + " teleported to " + pos);
    }

    public void method_29495(class_243 pos) {
        this.pos = pos;
    }

    public double method_5858(class_1297 entity) {
        return pos.squaredDistanceTo(entity.pos);
    }

    /** 0.6 wide and 1.8 high, standing on its position. */
    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + method_17682(), pos.field_1350 + 0.3);
    }

    public float method_17682() {
        return 1.8f;
    }

    /** Set on fire for that many seconds. */
    public void method_5639(float seconds) {
        fireSeconds = seconds;
        world.record(name + " is set on fire for " + seconds + " s");
    }

    public float getFireSeconds() {
        return fireSeconds;
    }

    /** Steps from the eyes along the look; the first solid block is a hit at that point. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eyes = pos.method_1031(0, EYE_HEIGHT, 0), direction = look.method_1029();
        for (double distance = 0; distance <= maxDistance; distance += 0.05) {
            class_243 point = eyes.method_1019(direction.method_1021(distance));
            if (!world.method_8320(class_2338.method_49638(point)).method_26215()) {
                return new class_239(class_239.class_240.BLOCK, point);
            }
        }
        return new class_239(class_239.class_240.field_1333, eyes.method_1019(direction.method_1021(maxDistance)));
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    /** One server tick: moves by the velocity, then the drag slows it. */
    public synchronized void tickMovement() {
        pos = pos.method_1019(velocity);
        velocity = velocity.method_1021(DRAG);
    }

    @Override
    public String toString() {
        return name;
    }
}
