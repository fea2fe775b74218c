// Stand-in for Minecraft's StatusEffectInstance (class_1293), so that the Gems mod builds and runs without the game.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    private final int duration, amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Here ambient, showParticles and showIcon are dropped, unlike Minecraft, which keeps all
     * three flags.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public class_1291 getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public String toString() {
        return effect + " amplifier " + amplifier + " for " + duration + " ticks";
    }
}
