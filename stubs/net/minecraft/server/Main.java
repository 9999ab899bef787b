// Stand-in for the game's server main: the calls behind each job for a player with Weakness 4, and their results.
package net.minecraft.server;

import daot.HandcuffsTracker;
import java.util.List;
import net.minecraft.*;

/**
 * Unlike the game's server main, this reads no arguments and starts no server: each show call
 * prints one result, then the messages the player got since the previous call, clearing them.
 */
public class Main {
    static final class_3222 PLAYER = new class_3222("Eren");
    static final class_1268 HAND = class_1268.field_5808;

    static class TitanEntity extends class_1297 {}

    public static void main(String[] args) {
        PLAYER.method_6092(new class_1293(class_1294.field_5911, 600, 4));
        for (String id : List.of("daot:titan_syringe", "daot:handcuffs", "kubejs:syringe", "empty hand")) {
            class_1799 stack = id.contains(":") ? item(id) : class_1799.field_8037;
            PLAYER.method_6122(HAND, stack);
            show(id + " on air", new class_3225(PLAYER).method_14256(PLAYER, null, stack, HAND));
            show(id + " on a block", new class_3225(PLAYER).method_14262(PLAYER, null, stack, HAND, null));
            show(id + " on an entity", PLAYER.method_7287(new class_1297(), HAND));
            PLAYER.method_6019(HAND);
            PLAYER.method_37119(stack);
            show(id + " use started and kept up", PLAYER.method_6115());
        }
        show("combat-log tag added standing", PLAYER.method_5780("dannysaot_combat_logged"));
        PLAYER.method_5804(new TitanEntity());
        show("combat-log tag added riding a Titan", PLAYER.method_5780("dannysaot_combat_logged"));
        class_1297 target = new class_1297();
        HandcuffsTracker.onInteractEntity(PLAYER, target);
        show("cuffing session started", HandcuffsTracker.SESSIONS.containsKey(PLAYER));
        HandcuffsTracker.cuffEntity(target, PLAYER);
        show("entity cuffed", HandcuffsTracker.CUFFED.contains(target));
    }

    static class_1799 item(String id) {
        return new class_1799(class_2378.method_10230(class_7923.field_41178, id, new class_1792()));
    }

    static void show(String what, Object result) {
        System.out.println(what + ": " + result);
        PLAYER.messages.forEach(message -> System.out.println("    " + message));
        PLAYER.messages.clear();
    }
}
