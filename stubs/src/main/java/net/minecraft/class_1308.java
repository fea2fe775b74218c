// Stand-in for Minecraft's MobEntity (class_1308), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1308 extends class_1309 {
    private volatile class_1309 target;
    private volatile boolean attacking, aiDisabled, persistent;

    public class_1308(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    /** Makes the mob persistent: it never despawns. */
    public void method_5971() {
        persistent = true;
    }

    public class_1309 getTarget() {
        return target;
    }

    public boolean isAttacking() {
        return attacking;
    }

    public boolean isAiDisabled() {
        return aiDisabled;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
