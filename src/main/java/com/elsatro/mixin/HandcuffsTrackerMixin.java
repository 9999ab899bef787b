/*
 * Stops cuffing for players inside a Safe Zone by cancelling two static methods of
 * daot.HandcuffsTracker at their start. Both handlers test the player's Weakness effect directly
 * and never look at the held item. So any call for a player whose Weakness amplifier is 4 or more
 * is cancelled, after an overlay message and a log line.
 */
package com.elsatro.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets daot.HandcuffsTracker to stop players inside a Safe Zone from cuffing entities.
 */
@Mixin(targets = "daot.HandcuffsTracker", remap = false)
public class HandcuffsTrackerMixin {

    private static final Logger LOGGER = LoggerFactory.getLogger("ElsaTroMod");

    /**
     * Parameters must match the target's signature in order: player first, then target here, while
     * cuffEntity below takes them the other way round.
     */
    @Inject(method = "onInteractEntity", at = @At("HEAD"), cancellable = true)
    private static void elsatro$blockCuffSession(class_3222 player, class_1297 target, CallbackInfo ci) {
        if (player == null) return;

        class_1293 weakness = player.method_6112(class_1294.field_5911);
        // The amplifier is zero-based, so 4 is Weakness level 5; a player with amplifier 3 passes
        // through untouched.
        if (weakness != null && weakness.method_5578() >= 4) {
            player.method_43502(class_2561.method_43470("§c[Safe Zone] You cannot use handcuffs in a Safe Zone!"), true);
            LOGGER.info("[ElsaTroMod] Blocked Handcuffs CuffingSession creation for {} inside Safe Zone.", player.method_5477().getString());
            ci.cancel();
        }
    }

    @Inject(method = "cuffEntity", at = @At("HEAD"), cancellable = true)
    private static void elsatro$blockCuffEntity(class_1297 target, class_3222 player, CallbackInfo ci) {
        if (player == null) return;

        class_1293 weakness = player.method_6112(class_1294.field_5911);
        if (weakness != null && weakness.method_5578() >= 4) {
            player.method_43502(class_2561.method_43470("§c[Safe Zone] You cannot use handcuffs in a Safe Zone!"), true);
            LOGGER.info("[ElsaTroMod] Blocked direct Handcuffs cuffEntity for {} inside Safe Zone.", player.method_5477().getString());
            ci.cancel();
        }
    }
}
