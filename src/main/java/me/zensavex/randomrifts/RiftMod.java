/*
 * Registers the mod's content and client hooks: a rift block with its block entity type, a rift
 * breaker item, a placement modifier type and a common config, all attached to the mod event bus
 * in the constructor. Client-side subscribers run the rift effect on each player tick. While
 * ClientOnly.riftTime is positive, they also draw an overlay, pull the fog inward and darken its
 * colour. A second subscriber registers the server-to-client teleport payload.
 */
package me.zensavex.randomrifts;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@SuppressWarnings("deprecation")
@Mod(RiftMod.MODID)
public class RiftMod {
    public static final String MODID = "randomrifts";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * The rift has no collision, occlusion, suffocation or loot. Hardness 1.0 with a blast
     * resistance of 3600000 stops explosions clearing it, PushReaction.BLOCK stops pistons moving
     * it, and every state emits light level 7.
     */
    public static final DeferredBlock<RiftBlock> RIFT_BLOCK = BLOCKS.registerBlock(
        "rift",
        RiftBlock::new,
        (props) -> props
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.0F, 3600000.0F)
            .noCollision()
            .noOcclusion()
            .isRedstoneConductor((state, level, pos) -> false)
            .isValidSpawn(RiftMod::canSpawn)
            .isSuffocating((state, level, pos) -> false)
            .noLootTable()
            .lightLevel(state -> 7)
            .pushReaction(PushReaction.BLOCK)
            .noTerrainParticles()
    );
    /**
     * The block is looked up inside the supplier, which runs at registration time rather than when
     * this field initializes, so RIFT_BLOCK already holds a value when it is read.
     */
    public static final Supplier<BlockEntityType<RiftBlockEntity>> RIFT_BLOCK_ENTITY = BLOCK_ENTITIES.register(
        "rift",
        () -> new BlockEntityType<>(RiftBlockEntity::new, false, RIFT_BLOCK.get())
    );

    /**
     * durability(4) sets a maximum damage of 4 for the rift breaker.
     */
    public static final DeferredItem<RiftBreaker> RIFT_BREAKER_ITEM = ITEMS.registerItem(
        "rift_breaker",
        RiftBreaker::new,
        (props) -> props.durability(4)
    );

    /**
     * Passed as the rift block's isValidSpawn, so no entity type may spawn on it.
     */
    private static boolean canSpawn(BlockState state, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return false;
    }

    @SuppressWarnings({"removal", "MismatchedReadAndWriteOfArray"})
    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPES = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, MODID);
    /**
     * Registers the existing static RarityPlacementModifier.TYPE under rift_rarity instead of
     * building a new type.
     */
    public static final Supplier<PlacementModifierType<RarityPlacementModifier>> RIFT_RARITY_PLACEMENT_MOD = PLACEMENT_MODIFIER_TYPES.register(
        "rift_rarity",
        () -> RarityPlacementModifier.TYPE
    );

    /**
     * The loader calls this with the mod bus. Each DeferredRegister must be attached before the
     * registry events fire, and the COMMON config spec applies on both client and server.
     */
    public RiftMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the DeferredRegister to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the BlockEntities
        BLOCK_ENTITIES.register(modEventBus);
        // Register the PlacementModifierType
        PLACEMENT_MODIFIER_TYPES.register(modEventBus);
        // Register the config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Dist.CLIENT keeps this subscriber, and its Minecraft and rendering references, off a
     * dedicated server.
     */
    @EventBusSubscriber(modid = RiftMod.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            // The integrated server's player also fires this event in singleplayer, so the side
            // check keeps the effect to the client's own world.
            if (event.getEntity().level().isClientSide()) {
                ClientOnly.handleRiftEffect(event.getEntity());
            }
        }

        @SubscribeEvent
        public static void registerOverlay(RegisterGuiLayersEvent event) {
            // Registering above CAMERA_OVERLAYS draws the rift overlay over that vanilla layer.
            event.registerAbove(
                VanillaGuiLayers.CAMERA_OVERLAYS,
                Identifier.fromNamespaceAndPath(MODID, "rift_overlay"),
                new RiftOverlay()
            );
        }

        /**
         * The fog curve is 100 at rift time 0 and falls quadratically to 0 at 1; for example, 0.5
         * gives 100*(1-0.25) = 75.
         */
        private static float fogDistanceBase(float riftTime) {
            return 100.0f*(1.0f-(float)Math.pow(riftTime, 2.0));
        }

        @SubscribeEvent
        public static void onRenderFog(ViewportEvent.RenderFog event) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) { return; }

            // The raw field gates the effect, while the distance uses the
            // partial-tick-interpolated value.
            if (ClientOnly.riftTime > 0.0f) {
                float riftTime = ClientOnly.getRiftTime((float) event.getPartialTick());
                float dist;
                // Below 0.1 the curve becomes 0.1/riftTime*99. This meets fogDistanceBase at 0.1
                // (99) and grows as rift time shrinks, so 0.05 gives 198 and the fog slides in
                // from far away.
                if (riftTime < 0.1f) {
                    dist = 0.1f/riftTime * fogDistanceBase(0.1f);
                } else {
                    dist = fogDistanceBase(riftTime);
                }
                // A near plane of zero starts the fog right at the camera.
                event.setNearPlaneDistance(0.0f);
                event.setFarPlaneDistance(dist);
            }
        }

        @SubscribeEvent
        public static void onRenderFogColor(ViewportEvent.ComputeFogColor event) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) { return; }

            if (ClientOnly.riftTime > 0.0f) {
                // The colour factor falls linearly over the first tenth of rift time: 0.05 gives
                // 0.5, and anything from 0.1 upward gives fully black fog.
                float dark = Mth.clamp(1.0f-ClientOnly.getRiftTime((float) event.getPartialTick())*10.0f, 0.0f, 1.0f);
                event.setRed(event.getRed() *dark);
                event.setGreen(event.getGreen() *dark);
                event.setBlue(event.getBlue() *dark);
            }
        }

        @SubscribeEvent
        public static void creativeTabEvent(BuildCreativeModeTabContentsEvent event) {
            if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
                event.accept(RIFT_BREAKER_ITEM);
            }
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Binds RiftEntityRenderer to the rift block entity type.
            event.registerBlockEntityRenderer(RIFT_BLOCK_ENTITY.get(), RiftEntityRenderer::new);
        }
    }

    /**
     * This subscriber has no Dist restriction, so payload registration runs on both client and
     * server, and both sides must list the same payloads.
     */
    @EventBusSubscriber(modid = RiftMod.MODID)
    public static class PayloadHandler {
        private static final String PROTOCOL_VERSION = "1";

        @SubscribeEvent
        public static void registerPayloadHandlers(final RegisterPayloadHandlersEvent event) {
            // Both sides register under PROTOCOL_VERSION, so it should change whenever a payload's
            // wire format changes.
            final PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);

            // TeleportPacket is declared as flowing only from server to client and is encoded with
            // its STREAM_CODEC.
            registrar.playToClient(
                    TeleportPacket.TYPE,
                    TeleportPacket.STREAM_CODEC
            );
        }
    }
}
