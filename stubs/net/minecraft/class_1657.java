// Stand-in for Minecraft's Player.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * The target is ignored, unlike Minecraft's interactOn, which asks it first.
     */
    public class_1269 method_7287(class_1297 target, class_1268 hand) {
        return method_5998(hand).method_7960() ? class_1269.field_5811 : class_1269.field_5812;
    }
}
