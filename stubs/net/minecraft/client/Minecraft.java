// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.AtlasManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Screen screen;
    public Level level;
    public ServerLevel serverLevel;
    public ServerPlayer serverPlayer;
    public ViewportEvent.RenderFog fog;
    public ViewportEvent.ComputeFogColor fogColor;
    private SoundManager soundManager;
    private final AtlasManager atlasManager = new AtlasManager();
    private final Map<BlockEntityType<?>, BlockEntityRenderer> renderers = new HashMap<>();
    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public AtlasManager getAtlasManager() { return atlasManager; }

    public void startWorld(long seed, int groundY) {
        serverLevel = new ServerLevel(seed, groundY);
        level = new Level(true, groundY);
        serverPlayer = new ServerPlayer(serverLevel, UUID.randomUUID());
        player = new LocalPlayer(level, serverPlayer.getUUID());
        serverLevel.players.add(serverPlayer);
        level.players.add(player);
        soundManager = new SoundManager();
        screen = null;
    }

    /**
     * Unlike the game, where the server runs separately and syncs by packets, this ticks the
     * server level, then copies its blocks and player position into the client level.
     */
    public void tick() {
        serverLevel.tick();
        serverLevel.blocks.forEach((pos, state) -> {
            if (level.getBlockState(pos) != state) level.setBlock(pos, state, 3);
        });
        player.teleportTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        level.tick();
        ModLoader.current.bus.post(new PlayerTickEvent.Post(player));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(GuiGraphicsExtractor gui, SubmitNodeCollector world, float partialTick) {
        ModLoader mods = ModLoader.current;
        fog = mods.bus.post(new ViewportEvent.RenderFog(partialTick, 192.0f));
        fogColor = mods.bus.post(new ViewportEvent.ComputeFogColor(partialTick, 0.6f, 0.8f, 1.0f));
        mods.layers.layers.values().forEach(layer -> layer.render(gui, runsNormally -> partialTick));
        for (BlockEntity blockEntity : level.blockEntities.values()) {
            BlockEntityRendererProvider provider = mods.renderers.blockEntityRenderers.get(blockEntity.getType());
            if (provider == null) continue;
            BlockEntityRenderer renderer = renderers.computeIfAbsent(blockEntity.getType(), type -> provider.create(new BlockEntityRendererProvider.Context()));
            // Each renderer gets a fresh PoseStack, not moved to the block's position as the game
            // does.
            renderer.submit(renderer.createRenderState(), new PoseStack(), world, new CameraRenderState());
        }
    }
}
