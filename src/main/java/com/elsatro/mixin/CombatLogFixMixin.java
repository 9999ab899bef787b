package com.elsatro.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to prevent players in a defeated state (Weakness effect amplifier >= 4)
 * from being tagged for combat logging while not shifted as a Titan.
 *
 * Without this, such players are tagged as combat loggers and receive unfair
 * penalties when they disconnect and rejoin.
 *
 * This mixin intercepts the addTag call and cancels it if the player has the defeated effect
 * and is not currently shifted as a Titan.
 */
@Mixin(class_1297.class)
public class CombatLogFixMixin {

    private static final Logger ELSATRO_LOGGER = LoggerFactory.getLogger("DaotCombatLogFix");

    // The combat-log tag added by the Danny's AoT mod
    private static final String COMBAT_LOG_TAG = "dannysaot_combat_logged";

    /**
     * Intercepts addTag calls on entities to prevent combat log tagging
     * for players who are in a defeated state (Weakness effect level 5+).
     *
     * @param tag the tag being added
     * @param cir callback info for cancelling the call
     */
    @Inject(method = "addTag", at = @At("HEAD"), cancellable = true)
    private void elsatro$preventDefeatedCombatLog(String tag, CallbackInfoReturnable<Boolean> cir) {
        // Only intercept the specific combat-log tag
        if (!COMBAT_LOG_TAG.equals(tag)) return;

        // Only apply to ServerPlayer entities
        //noinspection ConstantConditions
        if (!((Object) this instanceof class_3222 player)) return;

        // Check if the player has the Weakness effect at level 5 or higher (defeated state)
        class_1293 weaknessEffect = player.method_6112(class_1294.field_5911);
        // Amplifiers count from 0, so below 4 means below level 5 and the tag is kept.
        if (weaknessEffect == null || weaknessEffect.method_5578() < 4) return;

        // Check if the player is currently shifted as a Titan
        // When shifted as a Titan, the player is riding a Titan entity
        class_1297 vehicle = player.method_5854();
        boolean isShiftedAsTitan = false;

        // A player with no vehicle is never treated as shifted.
        if (vehicle != null) {
            String vehicleClassName = vehicle.getClass().getName();
            // Any vehicle whose class name contains "Titan" or "Shifter" counts as shifted, and
            // the tag is then kept.
            isShiftedAsTitan = vehicleClassName.contains("Titan") || vehicleClassName.contains("Shifter");
        }

        // Only allow the combat log tag if the player is shifted as a Titan
        if (isShiftedAsTitan) return;

        // Player is in defeated state and not shifted as a Titan - cancel combat log tag
        ELSATRO_LOGGER.info("[ElsaTro] Player {} has Weakness 5 (defeated state) but is not shifted - skipping combat log tag to prevent unfair punishment on rejoin.", player.method_5477().getString());
        // Setting a return value cancels the call, so the tag is never added and the caller sees
        // false.
        cir.setReturnValue(false);
    }
}
