/*
 * Runs before the label-drawing method of class_897 and, for class_1657 entities only, lets
 * NametagManager draw first. A true result cancels the vanilla method, and false leaves it to run
 * as usual.
 */
package me.velmebex.lunarfabric.mixin;

import me.velmebex.lunarfabric.LunarFabric;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws a player's server-sent tags in place of the vanilla name label when NametagManager does.
 */
@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @Shadow
    @Final
    protected class_898 field_4676;

    @Shadow
    public abstract class_327 method_3932();

    /**
     * cancellable = true is what permits ci.cancel(), and the parameters mirror the target
     * method's with CallbackInfo last.
     */
    @Inject(method = "method_3926", at = @At("HEAD"), cancellable = true)
    private void renderLunarNametag(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // INSTANCE is read on every label, so it must be set before the first entity is drawn.
        if (entity instanceof class_1657 player && LunarFabric.INSTANCE.getNametagManager().renderNametag(player, matrices, vertexConsumers, light, field_4676, method_3932())) {
            ci.cancel();
        }
    }
}
