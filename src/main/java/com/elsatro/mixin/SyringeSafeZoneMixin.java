/*
 * Hooks both use paths of class_3225, use on air and use on a block, and returns
 * class_1269.field_5814 at the start whenever ElsaTroMod.isItemBlockedInSafeZone rejects the
 * stack. The two handlers are identical apart from the extra hit result, which is not consulted.
 */
package com.elsatro.mixin;

import com.elsatro.ElsaTroMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents syringes and handcuffs from being used on air or blocks inside Safe Zones.
 */
@Mixin(class_3225.class)
public class SyringeSafeZoneMixin {

    @Shadow protected class_3222 field_14008;

    @Inject(method = "useItem", at = @At("HEAD"), cancellable = true)
    private void elsatro$blockProtectedItemAirUse(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // The check itself sends the Safe Zone message and writes the log, so each blocked click
        // produces one overlay message and one log line.
        if (ElsaTroMod.isItemBlockedInSafeZone(player, stack)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void elsatro$blockProtectedItemBlockUse(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // The block targeted and its position play no part in the decision.
        if (ElsaTroMod.isItemBlockedInSafeZone(player, stack)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
