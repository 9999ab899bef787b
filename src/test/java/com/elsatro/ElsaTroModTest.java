/*
 * Checks the safe-zone rules through the game classes the mod changes: a player whose
 * class_1294.field_5911 effect has amplifier 4 is refused the combat-log tag unless riding a
 * TitanEntity or ShifterEntity, may not use or cuff with syringes or handcuffs, and gets one
 * action-bar warning per refusal. Each case makes fresh players, because HandcuffsTracker's static
 * collections outlive a test.
 */
package com.elsatro;

import static org.junit.jupiter.api.Assertions.*;

import daot.HandcuffsTracker;
import java.util.List;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ElsaTroModTest {
    static final String TAG = "dannysaot_combat_logged";
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;

    /**
     * These have no bodies, so the mod can only tell them apart from their parents by class.
     */
    static class TitanEntity extends class_1297 {}
    static class ShifterEntity extends class_1297 {}
    static class SyringeItem extends class_1792 {}
    static class HandcuffItem extends class_1792 {}
    static class KubeJSItem extends class_1792 {}

    /** Weakness at this amplifier, none for -1. */
    static <T extends class_1309> T weak(T entity, int amplifier) {
        if (amplifier >= 0) entity.method_6092(new class_1293(class_1294.field_5911, 600, amplifier));
        return entity;
    }

    static class_3222 player(int amplifier) {
        return weak(new class_3222("Armin"), amplifier);
    }

    static class_1799 stack(class_1792 item, String id) {
        // The registry keys ids by item object, so one id can name several items across tests.
        return new class_1799(class_2378.method_10230(class_7923.field_41178, id, item));
    }

    static class_1799 stack(String id) {
        return stack(new class_1792(), id);
    }

    @Test
    void modLoads() {
        // This class is itself defined by Knot, so ElsaTroMod.class is the one Knot instantiated
        // and isInstance can match.
        assertTrue(Knot.ENTRYPOINTS.stream().anyMatch(ElsaTroMod.class::isInstance));
    }

    @Test
    void combatLogTagRefusedForDefeatedPlayerStanding() {
        assertFalse(player(4).method_5780(TAG));
    }

    @Test
    void combatLogTagKeptOtherwise() {
        // Amplifier 3, no effect, another tag, or a non-player at amplifier 4 all keep their tag.
        assertTrue(player(3).method_5780(TAG) && player(-1).method_5780(TAG) && player(4).method_5780("other"));
        assertTrue(weak(new class_1309(), 4).method_5780(TAG));
        for (class_1297 vehicle : List.of(new TitanEntity(), new ShifterEntity(), new class_1297())) {
            class_3222 rider = player(4);
            rider.method_5804(vehicle);
            // Expected is true for the two vehicle subclasses and false for a plain class_1297,
            // which refuses the tag as standing would.
            assertEquals(vehicle.getClass() != class_1297.class, rider.method_5780(TAG));
        }
    }

    @Test
    void syringeRefusedInSafeZone() {
        class_3222 player = player(4);
        assertEquals(class_1269.field_5814, new class_3225(player).method_14256(player, null, stack("daot:syringe"), MAIN));
        assertEquals(told("syringes"), player.messages);
    }

    @Test
    void itemRules() {
        // None of these is blocked: a syringe id outside daot, a KubeJSItem even under
        // daot:syringe, an unrelated item and the empty stack.
        for (class_1799 stack : List.of(stack("kubejs:syringe"), stack(new KubeJSItem(), "daot:syringe"), stack("minecraft:stick"), class_1799.field_8037)) {
            assertFalse(ElsaTroMod.isItemBlockedInSafeZone(player(4), stack));
        }
        // A null player must get false, not an exception.
        for (class_3222 player : new class_3222[] {player(3), player(-1), null}) {
            assertFalse(ElsaTroMod.isItemBlockedInSafeZone(player, stack("daot:syringe")));
        }
        // Class or id each suffice, and a HandcuffItem with a syringe id gets the syringes
        // warning.
        assertBlocked("syringes", stack(new SyringeItem(), "daot:injector"));
        assertBlocked("syringes", stack(new HandcuffItem(), "daot:syringe"));
        assertBlocked("handcuffs", stack("daot:handcuffs"));
        assertBlocked("handcuffs", stack(new HandcuffItem(), "daot:restraints"));
    }

    static void assertBlocked(String what, class_1799 stack) {
        class_3222 player = player(4);
        assertTrue(ElsaTroMod.isItemBlockedInSafeZone(player, stack));
        assertEquals(told(what), player.messages);
    }

    static List<String> told(String what) {
        return List.of("[action bar] §c[Safe Zone] You cannot use " + what + " in a Safe Zone!");
    }

    @Test
    void useHooksCheckTheHandUsed() {
        class_3222 player = player(4);
        player.method_6122(MAIN, stack("daot:handcuffs"));
        player.method_6122(OFF, stack("minecraft:stick"));
        assertEquals(class_1269.field_5814, new class_3225(player).method_14262(player, null, player.method_5998(MAIN), MAIN, null));
        // The hand given decides: MAIN holds handcuffs and fails, OFF holds a stick and gets
        // field_5812.
        assertEquals(class_1269.field_5814, player.method_7287(player, MAIN));
        assertEquals(class_1269.field_5812, player.method_7287(player, OFF));
        // Without the mod, class_1309 would start a use for any non-empty stack.
        player.method_6019(MAIN);
        assertFalse(player.method_6115());
    }

    @Test
    void useUnderWayStopsInSafeZone() {
        class_3222 player = player(-1);
        player.method_6122(MAIN, stack("daot:syringe"));
        player.method_6019(MAIN);
        assertTrue(player.method_6115());
        // method_37119 does nothing by itself, so the ended use comes from the mod reacting to it
        // at amplifier 4.
        weak(player, 4).method_37119(player.method_5998(MAIN));
        assertFalse(player.method_6115());
    }

    @Test
    void cuffingSessionRefusedInSafeZone() {
        class_3222 player = player(4);
        HandcuffsTracker.onInteractEntity(player, player);
        assertFalse(HandcuffsTracker.SESSIONS.containsKey(player));
        assertEquals(told("handcuffs"), player.messages);
    }

    @Test
    void cuffingRules() {
        class_3222 player = player(4);
        HandcuffsTracker.cuffEntity(player, player);
        assertFalse(HandcuffsTracker.CUFFED.contains(player));
        // HashMap and HashSet both hold null, so the null player can be found in both.
        for (class_3222 allowed : new class_3222[] {player(3), player(-1), null}) {
            HandcuffsTracker.onInteractEntity(allowed, player);
            HandcuffsTracker.cuffEntity(allowed, allowed);
            assertTrue(HandcuffsTracker.SESSIONS.containsKey(allowed) && HandcuffsTracker.CUFFED.contains(allowed));
        }
    }
}
