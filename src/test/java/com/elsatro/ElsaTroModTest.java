package com.elsatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import daot.HandcuffsTracker;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ElsaTroModTest {
    private static final String TAG = "dannysaot_combat_logged";
    private static final String SYRINGES = "[action bar] §c[Safe Zone] You cannot use syringes in a Safe Zone!";
    private static final String HANDCUFFS = "[action bar] §c[Safe Zone] You cannot use handcuffs in a Safe Zone!";
    private static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;

    static class TitanEntity extends class_1297 {}
    static class ShifterEntity extends class_1297 {}
    static class SyringeItem extends class_1792 {}
    static class HandcuffItem extends class_1792 {}
    static class KubeJSItem extends class_1792 {}

    /** A player with Weakness at this amplifier, or with no effect for -1. */
    private static <T extends class_1309> T weak(T entity, int amplifier) {
        if (amplifier >= 0) entity.method_6092(new class_1293(class_1294.field_5911, 600, amplifier));
        return entity;
    }

    private static class_3222 player(int amplifier) {
        return weak(new class_3222("Armin"), amplifier);
    }

    private static class_1799 stack(class_1792 item, String id) {
        return new class_1799(class_2378.method_10230(class_7923.field_41178, new class_2960(id), item));
    }

    @Test
    void modLoads() {
        assertTrue(Knot.ENTRYPOINTS.stream().anyMatch(ElsaTroMod.class::isInstance));
    }

    @Test
    void combatLogTagRefusedForDefeatedPlayerStanding() {
        assertFalse(player(4).method_5780(TAG));
    }

    @Test
    void combatLogTagKeptOnlyOutsideTheDefeatedStandingCase() {
        assertTrue(player(3).method_5780(TAG));
        assertTrue(player(-1).method_5780(TAG));
        assertTrue(player(4).method_5780("other"));
        assertTrue(weak(new class_1309(), 4).method_5780(TAG));
        Map<class_1297, Boolean> vehicles = Map.of(new TitanEntity(), true, new ShifterEntity(), true, new class_1297(), false);
        vehicles.forEach((vehicle, kept) -> {
            class_3222 rider = player(4);
            rider.method_5804(vehicle);
            assertEquals(kept, rider.method_5780(TAG));
        });
    }

    @Test
    void syringeRefusedInSafeZone() {
        class_3222 player = player(4);
        class_1799 syringe = stack(new class_1792(), "daot:pure_titan_syringe");
        assertEquals(class_1269.field_5814, new class_3225(player).method_14256(player, new class_1937(), syringe, MAIN));
        assertEquals(List.of(SYRINGES), player.messages);
    }

    @Test
    void itemRules() {
        assertItem(null, player(3), stack(new class_1792(), "daot:syringe"));
        assertItem(null, player(-1), stack(new class_1792(), "daot:syringe"));
        assertItem(null, player(4), stack(new class_1792(), "kubejs:syringe"));
        assertItem(null, player(4), stack(new KubeJSItem(), "daot:syringe"));
        assertItem(null, player(4), stack(new class_1792(), "minecraft:stick"));
        assertItem(null, player(4), class_1799.field_8037);
        assertFalse(ElsaTroMod.isItemBlockedInSafeZone(null, stack(new class_1792(), "daot:syringe")));
        assertItem(SYRINGES, player(4), stack(new SyringeItem(), "daot:injector"));
        assertItem(HANDCUFFS, player(4), stack(new class_1792(), "daot:handcuffs"));
        assertItem(HANDCUFFS, player(4), stack(new HandcuffItem(), "daot:restraints"));
        assertItem(SYRINGES, player(4), stack(new HandcuffItem(), "daot:syringe"));
    }

    private static void assertItem(String message, class_3222 player, class_1799 stack) {
        assertEquals(message != null, ElsaTroMod.isItemBlockedInSafeZone(player, stack));
        assertEquals(message == null ? List.of() : List.of(message), player.messages);
    }

    @Test
    void useHooksRefuseTheHandUsed() {
        class_3222 player = player(4);
        class_1799 handcuffs = stack(new class_1792(), "daot:handcuffs");
        player.method_6122(MAIN, handcuffs);
        player.method_6122(OFF, stack(new class_1792(), "minecraft:stick"));
        assertEquals(class_1269.field_5814, new class_3225(player).method_14262(player, new class_1937(), handcuffs, MAIN, new class_3965()));
        assertEquals(class_1269.field_5814, player.method_7287(new class_1297(), MAIN));
        assertEquals(class_1269.field_5812, player.method_7287(new class_1297(), OFF));
        player.method_6019(MAIN);
        assertFalse(player.method_6115());
        assertEquals(3, player.messages.size());
    }

    @Test
    void useUnderWayStopsOnceInSafeZone() {
        class_3222 player = player(-1);
        class_1799 syringe = stack(new class_1792(), "daot:syringe");
        player.method_6122(MAIN, syringe);
        player.method_6019(MAIN);
        player.method_37119(syringe);
        assertTrue(player.method_6115());
        weak(player, 4).method_37119(syringe);
        assertFalse(player.method_6115());
    }

    @Test
    void cuffingSessionRefusedInSafeZone() {
        class_3222 player = player(4);
        HandcuffsTracker.onInteractEntity(player, new class_1297());
        assertFalse(HandcuffsTracker.SESSIONS.containsKey(player));
        assertEquals(List.of(HANDCUFFS), player.messages);
    }

    @Test
    void cuffingRules() {
        class_1297 target = new class_1297();
        HandcuffsTracker.cuffEntity(target, player(4));
        assertFalse(HandcuffsTracker.CUFFED.contains(target));
        for (class_3222 player : new class_3222[] {player(3), player(-1), null}) {
            HandcuffsTracker.onInteractEntity(player, target);
            assertTrue(HandcuffsTracker.SESSIONS.containsKey(player));
        }
        HandcuffsTracker.cuffEntity(target, player(3));
        assertTrue(HandcuffsTracker.CUFFED.contains(target));
    }
}
