/*
 * Draws the rift overlay as a GUI layer each frame, reading the interpolated rift time from
 * ClientOnly and handing drawing to ClientOnly.renderRiftOverlay only when a local player exists
 * and that time is positive.
 */
package me.zensavex.randomrifts;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RiftOverlay implements GuiLayer {

    @Override
    public void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) { return; }

        float time = ClientOnly.getRiftTime(deltaTracker.getGameTimeDeltaPartialTick(true));

        if (time > 0.0f) {
            ClientOnly.renderRiftOverlay(guiGraphics, time);
        }
    }
}
