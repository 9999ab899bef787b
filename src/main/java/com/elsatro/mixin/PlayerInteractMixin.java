/*
 * Blocks a server player's interaction with another entity when the item in the hand used is
 * rejected by ElsaTroMod.isItemBlockedInSafeZone. It does this by returning class_1269.field_5814
 * from interactOn before its body runs.
 */
package com.elsatro.mixin;

import com.elsatro.ElsaTroMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Blocks player interactions with other entities (like right-clicking a player with handcuffs)
 */
@Mixin(class_1657.class)
public class PlayerInteractMixin {

    @Inject(method = "interactOn", at = @At("HEAD"), cancellable = true)
    private void elsatro$blockProtectedItemEntityInteract(class_1297 target, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        Object self = this;
        if (!(self instanceof class_3222 serverPlayer)) return;

        // Only the stack in the hand passed in is checked, so a syringe or cuffs held in the other
        // hand does not trigger the block.
        class_1799 stack = serverPlayer.method_5998(hand);
        
        if (ElsaTroMod.isItemBlockedInSafeZone(serverPlayer, stack)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
