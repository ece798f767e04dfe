/*
 * Mixin into Camera that, as extractRenderState returns, takes the first CameraRenderState local.
 * While ClientOnly.riftTime is positive, it sets that state's doesMobEffectBlockSky flag so the
 * sky counts as blocked during a rift.
 */
package me.zensavex.randomrifts.mixin;

import me.zensavex.randomrifts.ClientOnly;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Camera.class)
public class ExtractRenderState {

    @ModifyVariable(method = "extractRenderState", at = @At("RETURN"), ordinal = 0)
    private CameraRenderState onExtractRenderState(CameraRenderState cameraState) {
        if (ClientOnly.riftTime > 0.0f) {
            cameraState.entityRenderState.doesMobEffectBlockSky = true;
        }

        return cameraState;
    }

}
