/*
 * Cancels item use by server-side players, both when use starts and on each update tick, whenever
 * ElsaTroMod.isItemBlockedInSafeZone reports the stack as blocked.
 */
package com.elsatro.mixin;

import com.elsatro.ElsaTroMod;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into LivingEntity to block vanilla/mod usage methods early.
 */
@Mixin(class_1309.class)
public class LivingEntityUseMixin {

    @Inject(method = "startUsingItem", at = @At("HEAD"), cancellable = true)
    private void elsatro$blockStartUsingItem(class_1268 hand, CallbackInfo ci) {
        Object self = this;
        // The mixin applies to every living entity, so anything that is not a class_3222 returns
        // here and keeps its normal behaviour.
        if (!(self instanceof class_3222 serverPlayer)) return;

        class_1799 stack = serverPlayer.method_5998(hand);
        
        if (ElsaTroMod.isItemBlockedInSafeZone(serverPlayer, stack)) {
            ci.cancel();
        }
    }

    @Inject(method = "updateUsingItem", at = @At("HEAD"), cancellable = true)
    private void elsatro$blockUpdateUsingItem(class_1799 stack, CallbackInfo ci) {
        Object self = this;
        if (!(self instanceof class_3222 serverPlayer)) return;

        // Each tick re-checks the stack, so a use that began before the player entered the zone is
        // stopped too; method_6021 is called on the player before the tick is skipped.
        if (ElsaTroMod.isItemBlockedInSafeZone(serverPlayer, stack)) {
            serverPlayer.method_6021();
            ci.cancel();
        }
    }
}
