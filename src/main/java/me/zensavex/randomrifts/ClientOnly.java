/*
 * Client-side state and effects for rifts. Rift block entities set inRiftZone each client tick
 * while the local player stands in range. handleRiftEffect then turns that flag into a 0..1
 * riftTime that ramps up slowly and falls back quickly, and starts or stops the portal sound.
 * renderRiftOverlay draws the overlay sprite at an alpha derived from that progress.
 * handleTeleportPacket applies the cooldown the server sends after a teleport and plays the
 * arrival sound.
 */
package me.zensavex.randomrifts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientOnly {
    /**
     * Portal overlay
     */
    public static float oRiftTime = 0;
    /**
     * Rift progress clamped to 0..1, with oRiftTime holding the previous tick's value for
     * interpolation.
     */
    public static float riftTime = 0;

    /**
     * Blends last and current tick by the partial tick, so the overlay moves smoothly between
     * ticks.
     */
    public static float getRiftTime(float pPartialTicks) {
        return Mth.lerp(pPartialTicks, oRiftTime, riftTime);
    }

    /**
     * inRiftZone is a per-tick flag that handleRiftEffect clears, so it stays true only while a
     * rift sets it again every tick. wasInRiftZone remembers that the sound was started.
     */
    public static boolean inRiftZone = false, wasInRiftZone = false;

    /**
     * Render the portal overlay (only if playing client side)
     */
    public static void renderRiftOverlay(GuiGraphicsExtractor context, float alpha) {
        // Squaring twice makes low alpha fade sharply, then the result is rescaled to at least
        // 0.2, so 0.5 becomes 0.0625 and then 0.25.
        if (alpha < 1.0F) {
            alpha *= alpha;
            alpha *= alpha;
            alpha = alpha * 0.8F + 0.2F;
        }

        int color = ARGB.white(alpha);
        Identifier atlasLoc = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
        Identifier textureLoc = Identifier.fromNamespaceAndPath("randomrifts", "block/rift_overlay");
        // Looks the overlay sprite up in the block atlas, so the texture must be stitched into
        // that atlas.
        TextureAtlasSprite sprite = Minecraft.getInstance().getAtlasManager().get(new SpriteId(atlasLoc, textureLoc));
        context.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, 0, 0, context.guiWidth(), context.guiHeight(), color);
    }

    /**
     * Handle the teleport effect on the client
     */
    public static void handleRiftEffect(Player player) {
        Minecraft minecraft = Minecraft.getInstance();

        // Remember last rift time
        oRiftTime = riftTime;

        // Update rift time
        float riftStep = 0.0F;
        // Progress builds only while the player is in range and off portal cooldown, so it pauses
        // right after a teleport.
        if (inRiftZone && !player.isOnPortalCooldown()) {

            // Mark that the player is in a rift zone
            wasInRiftZone = true;

            // Take screen away from player
            if (minecraft.screen != null && !minecraft.screen.isPauseScreen() && !(minecraft.screen instanceof DeathScreen) && minecraft.screen instanceof AbstractContainerScreen) {
                // Only container screens are closed; pause and death screens are left open.
                player.closeContainer();
            }

            // The trigger sound plays once, as progress starts from zero.
            if (riftTime == 0.0f) {
                // Play initial sound
                minecraft.getSoundManager().play(SimpleSoundInstance.forLocalAmbience(SoundEvents.PORTAL_TRIGGER, player.getRandom().nextFloat() * 0.2F + 0.4F, 0.25F));
            }

            // Reaching full progress from zero takes 140 ticks.
            riftStep = 1.0f / 140.0f;
        } else if (riftTime > 0.0F) {
            // Decay is faster, so a full overlay clears in 40 ticks.
            riftStep = -1.0f / 40.0f;

            // Stop the portal sound on leaving
            if (wasInRiftZone) {
                wasInRiftZone = false;
                minecraft.getSoundManager().stop(SoundEvents.PORTAL_TRIGGER.location(), null);
            }
        }
        inRiftZone = false;

        // The clamp keeps progress within the 0..1 range that the overlay alpha expects.
        riftTime = Mth.clamp(riftTime + riftStep, 0.0F, 1.0F);
    }

    /**
     * Handle the teleport when first teleport through rift on the client
     */
    public static void handleTeleportPacket(TeleportPacket data, IPayloadContext context) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            // The packet's cooldown is in ticks, so the client blocks rift progress for the same
            // time as the server.
            player.setPortalCooldown(data.cooldown());
            Minecraft.getInstance().getSoundManager().play(
                    SimpleSoundInstance.forLocalAmbience(SoundEvents.ENDERMAN_TELEPORT, 0.5f, 1.0f)
            );
        }
    }
}
