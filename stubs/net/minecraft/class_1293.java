// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft;

public class class_1293 {
    final class_1291 effect;
    private final int amplifier;

    /**
     * The duration is dropped, unlike Minecraft, which keeps it.
     */
    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public int method_5578() {
        return amplifier;
    }
}
