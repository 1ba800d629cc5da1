/*
 * Injects two callbacks into class_1309's checkTotemDeathProtection. The first runs just after the
 * ItemStack shrink call and wraps the captured stack and hand locals in a Before event. If a
 * handler cancelled that event, it passes the hand and a method_7972 of the stack to method_6122,
 * then nulls the captured stack and death-protection locals. The second runs at the tail and
 * raises an After event only when the method returns true, which is what starts JalneRel's refill.
 */
package com.jalnerel.mod.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.jalnerel.mod.LivingUseTotemEvent;
import com.jalnerel.mod.JalneRel;

import net.minecraft.class_10216;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(method = "checkTotemDeathProtection",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V", shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILHARD)
    private void jalnerel$checkTotemDeathProtectionBefore(
            class_1282 damageSource,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 0) LocalRef<class_1799> itemStackRef,
            @Local(ordinal = 0) class_1268 hand,
            @Local(ordinal = 0) LocalRef<class_10216> deathProtection) {
        // We pass the LocalRef to allow modification of the variable
        LivingUseTotemEvent.Before event = new LivingUseTotemEvent.Before(
                (class_1309)(Object)this,
                damageSource,
                itemStackRef.get(),
                hand
        );
        JalneRel.onTotemUseBefore(event);
        // The flag is checked only after the handler returns, so it must be set inside
        // onTotemUseBefore.
        if (event.isCancelled()) {
            // Cancel usage of the totem and continue as if nothing happened
            ((class_1309)(Object)this).method_6122(hand, itemStackRef.get().method_7972());
            // Setting both captured locals to null changes what the rest of
            // checkTotemDeathProtection reads from them.
            deathProtection.set(null);
            itemStackRef.set(null);
        }
    }

    @Inject(method = "checkTotemDeathProtection", at = @At("TAIL"))
    private void jalnerel$checkTotemDeathProtectionAfter(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        // At TAIL this holds the value being returned, so a false result raises no After event.
        if (cir.getReturnValue()) {
            LivingUseTotemEvent.After event = new LivingUseTotemEvent.After(
                    (class_1309)(Object)this,
                    damageSource
            );
            JalneRel.onTotemUseAfter(event);
        }
    }
}
