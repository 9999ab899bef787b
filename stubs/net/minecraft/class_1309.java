// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1799 useItem = class_1799.field_8037;

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    /**
     * This starts even with an empty stack or a use under way, unlike Minecraft, which then does
     * nothing.
     */
    public void method_6019(class_1268 hand) {
        useItem = method_5998(hand);
    }

    public void method_37119(class_1799 stack) {
        // The use goes on: this stand-in keeps no use time.
    }

    public void method_6021() {
        useItem = class_1799.field_8037;
    }

    public boolean method_6115() {
        return !useItem.method_7960();
    }
}
