// Stand-in for the game's server main, which Knot starts once the mods are loaded: one short example that makes
// the game's calls behind each job for a player in a Safe Zone and prints what each returned.
package net.minecraft.server;

import daot.HandcuffsTracker;
import java.util.List;
import net.minecraft.*;

public class Main {
    private static final class_3222 PLAYER = new class_3222("Eren");
    private static final class_1268 HAND = class_1268.field_5808;

    static class TitanEntity extends class_1297 {}

    public static void main(String[] args) {
        class_1799 syringe = item("daot:titan_syringe");
        PLAYER.method_6122(HAND, syringe);
        PLAYER.method_6019(HAND);
        PLAYER.method_6092(new class_1293(class_1294.field_5911, 600, 4));
        PLAYER.method_37119(syringe);
        show("syringe use begun before Weakness 4, still in use after", PLAYER.method_6115());
        class_3225 gameMode = new class_3225(PLAYER);
        for (class_1799 stack : List.of(syringe, item("daot:handcuffs"), item("kubejs:syringe"), class_1799.field_8037)) {
            String name = stack.method_7960() ? "empty hand" : class_7923.field_41178.method_10221(stack.method_7909()).toString();
            PLAYER.method_6122(HAND, stack);
            show(name + " on air", gameMode.method_14256(PLAYER, new class_1937(), stack, HAND));
            show(name + " on a block", gameMode.method_14262(PLAYER, new class_1937(), stack, HAND, new class_3965()));
            show(name + " on an entity", PLAYER.method_7287(new class_1297(), HAND));
            PLAYER.method_6019(HAND);
            show(name + " start using, in use", PLAYER.method_6115());
            PLAYER.method_6021();
        }
        show("combat-log tag added standing", PLAYER.method_5780("dannysaot_combat_logged"));
        PLAYER.method_5804(new TitanEntity());
        show("combat-log tag added riding a Titan", PLAYER.method_5780("dannysaot_combat_logged"));
        class_1297 target = new class_1297();
        HandcuffsTracker.onInteractEntity(PLAYER, target);
        show("cuffing session started", HandcuffsTracker.SESSIONS.containsKey(PLAYER));
        HandcuffsTracker.cuffEntity(target, PLAYER);
        show("target cuffed", HandcuffsTracker.CUFFED.contains(target));
    }

    private static class_1799 item(String id) {
        return new class_1799(class_2378.method_10230(class_7923.field_41178, new class_2960(id), new class_1792()));
    }

    private static void show(String what, Object result) {
        System.out.println(what + ": " + result);
        PLAYER.messages.forEach(message -> System.out.println("    " + message));
        PLAYER.messages.clear();
    }
}
