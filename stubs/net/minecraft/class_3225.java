// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft;

public class class_3225 {
    protected class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * Unlike Minecraft, neither method here asks the item or block: any non-empty stack gives
     * field_5812.
     */
    public class_1269 method_14256(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand) {
        return stack.method_7960() ? class_1269.field_5811 : class_1269.field_5812;
    }

    public class_1269 method_14262(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        return stack.method_7960() ? class_1269.field_5811 : class_1269.field_5812;
    }
}
