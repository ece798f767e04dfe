/*
 * Drives the mod end to end on the stub game. Each test writes a config into a fresh temporary
 * folder, loads the mod from it and builds a flat world with a rift beside the player. It then
 * ticks or renders and checks blocks, positions, cooldowns, sounds, overlay values and draw calls.
 * Minecraft is one shared instance and ClientOnly keeps its overlay state in statics, so start
 * resets both before each world.
 */
package me.zensavex.randomrifts;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import me.zensavex.randomrifts.mixin.ExtractRenderState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderTypes;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomRiftsTest {
    /**
     * The player starts two blocks east of and two above this rift; the trip test expects the
     * partner rift at the same offset from the landing spot.
     */
    static final BlockPos RIFT = new BlockPos(0, 66, 0);
    @TempDir Path dir;
    final Minecraft mc = Minecraft.getInstance();
    ModLoader mods;
    ServerPlayer player;

    // Loads the mod with this config; ground at 64, a rift at RIFT, the player by it.
    void start(String config) throws Exception {
        // The mod reads its common config from this file, so the file must exist before the loader
        // below starts.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("randomrifts-common.toml"), config);
        mods = new ModLoader(dir);
        // These statics outlive a world, so without this reset, overlay time left by one test or
        // loop pass would carry into the next.
        ClientOnly.riftTime = ClientOnly.oRiftTime = 0;
        ClientOnly.inRiftZone = ClientOnly.wasInRiftZone = false;
        mc.startWorld(7L, 64);
        mc.serverLevel.setBlock(RIFT, RiftMod.RIFT_BLOCK.get().defaultBlockState(), 3);
        player = mc.serverPlayer;
        player.teleportTo(2.5, 68, 0.5);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) mc.tick();
    }

    boolean isRift(BlockPos pos) {
        return mc.serverLevel.getBlockState(pos).getBlock() instanceof RiftBlock;
    }

    /**
     * play adds to this list and stop removes from it, so only sounds still playing show.
     */
    List<Identifier> sounds() {
        return mc.getSoundManager().playing.stream().map(SimpleSoundInstance::location).toList();
    }

    @Test
    void loadsRegistrationsConfigAndClientParts() throws Exception {
        start("");
        assertInstanceOf(RiftBlock.class, mods.get(Registries.BLOCK, "randomrifts:rift"));
        assertSame(RiftMod.RIFT_BLOCK_ENTITY.get(), mods.get(Registries.BLOCK_ENTITY_TYPE, "randomrifts:rift"));
        assertSame(RiftMod.RIFT_BREAKER_ITEM.get(), mods.get(Registries.ITEM, "randomrifts:rift_breaker"));
        assertSame(RarityPlacementModifier.TYPE, mods.get(Registries.PLACEMENT_MODIFIER_TYPE, "randomrifts:rift_rarity"));
        assertEquals(200, Config.riftCooldown);
        var screens = mods.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertSame(mods.container, ((ConfigurationScreen) screens.createScreen(mods.container, null)).mod);
        assertEquals(List.of(RiftMod.RIFT_BREAKER_ITEM.get()), mods.tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(), mods.tabs.get(CreativeModeTabs.BUILDING_BLOCKS));
    }

    @Test
    void configValuesTakeEffectAndBadOnesFallBack() throws Exception {
        start("riftRarity = 50\nriftCooldown = 3\nriftRadius = 99.0\nriftMaxDistance = far\nriftLinkBack = false\n");
        // A cooldown of 3 becomes 60 ticks, twenty per unit; the out-of-range radius and the
        // non-numeric distance are replaced by 5.0 and 3000, while the valid rarity and link-back
        // values stay.
        assertEquals(List.of(50, 5.0, 60, 3000, false), List.of(Config.riftRarity, Config.riftRadius, Config.riftCooldown, Config.riftMaxDist, Config.riftLinkBack));
    }

    @Test
    void naturalRiftsAppearInAboutOneChunkInRarity() throws Exception {
        for (int rarity : new int[] {10, 200}) {
            start("riftRarity = " + rarity);
            // Over 100 × 100 = 10000 chunks about one in rarity gets a rift, so rarity 10 expects
            // 1000 ± 333 and rarity 200 expects 50 ± 17.
            assertEquals(10000.0 / rarity, mc.serverLevel.generateFeatures(100), 10000.0 / rarity / 3);
        }
    }

    @Test
    void tripLandsFarAwayByARiftThatTakesThePlayerBack() throws Exception {
        start("riftMaxDistance = 2000");
        player.vehicle = new Entity(mc.serverLevel);
        // The trip needs 160 ticks beside the rift, with 160 particles sent by then; only the
        // 161st tick moves the player.
        ticks(160);
        assertEquals(List.of(2.5, 160), List.of(player.getX(), mc.serverLevel.particles));
        ticks(1);
        double distance = Math.hypot(player.getX() - 2.5, player.getZ() - 0.5);
        assertTrue(distance > 1998 && distance < 3001);
        BlockPos feet = new BlockPos((int) Math.floor(player.getX()), (int) player.getY(), (int) Math.floor(player.getZ()));
        // The new rift sits two west of and two below the feet, the same layout as at the start,
        // with stone placed under the feet.
        assertTrue(isRift(feet.offset(-2, -2, 0)));
        assertEquals(Blocks.STONE, mc.serverLevel.getBlockState(feet.offset(0, -1, 0)).getBlock());
        assertFalse(player.isPassenger());
        assertEquals(List.of(199, 199), List.of(player.portalCooldown, mc.player.portalCooldown));
        assertEquals(List.of(SoundEvents.ENDERMAN_TELEPORT.location()), sounds());

        mc.serverLevel.reload();
        BlockPos head = new BlockPos(2, 69, 0);
        mc.serverLevel.setBlock(head, Blocks.STONE.defaultBlockState(), 3);
        // 360 = 199 ticks of remaining cooldown plus the 161 a trip takes; the pair must survive
        // the reload, the stone in the original head space is cleared and no third rift appears.
        ticks(360);
        assertEquals(List.of(2.5, 68.0, 0.5), List.of(player.getX(), player.getY(), player.getZ()));
        assertTrue(mc.serverLevel.getBlockState(head).isAir());
        assertEquals(2, mc.serverLevel.blockEntities.size());
    }

    @Test
    void leavingCrouchingOrCooldownRestartsTheCountAndNoRiftIsMadeWithoutLinkBack() throws Exception {
        start("riftLinkBack = false");
        // Each stretch stays under 161 ticks: 100 near, a step outside the radius, 100, a crouched
        // tick, 100, then one cooldown tick; a count kept across any break would have fired
        // sooner.
        ticks(100);
        player.teleportTo(20.5, 68, 0.5);
        ticks(1);
        player.teleportTo(2.5, 68, 0.5);
        ticks(100);
        player.crouching = true;
        ticks(1);
        player.crouching = false;
        ticks(100);
        player.setPortalCooldown(1);
        ticks(161);
        assertEquals(2.5, player.getX());
        ticks(1);
        assertNotEquals(2.5, player.getX());
        // With link back off, the trip makes no partner, so only the first rift's block entity
        // remains.
        assertEquals(Set.of(RIFT), mc.serverLevel.blockEntities.keySet());
    }

    @Test
    void riftBreakerCostsOnePerRiftAndLinkBreakTakesThePartner() throws Exception {
        start("");
        ItemStack breaker = new ItemStack(RiftMod.RIFT_BREAKER_ITEM.get());
        player.mainHand = breaker;
        player.destroyBlock(new BlockPos(5, 63, 0));
        for (int x = 0; x < 4; x++) {
            assertEquals(x, breaker.getDamageValue());
            BlockPos pos = new BlockPos(x, 66, 0);
            mc.serverLevel.setBlock(pos, RiftMod.RIFT_BLOCK.get().defaultBlockState(), 3);
            player.destroyBlock(pos);
            assertFalse(isRift(pos));
        }
        assertTrue(breaker.isEmpty());
        for (boolean on : new boolean[] {false, true}) {
            start("riftLinkBreak = " + on);
            ((RiftBlockEntity) mc.serverLevel.getBlockEntity(RIFT)).generateRandomTarget();
            BlockPos partner = mc.serverLevel.blockEntities.keySet().stream().filter(pos -> !pos.equals(RIFT)).findFirst().orElseThrow();
            player.destroyBlock(RIFT);
            assertEquals(!on, isRift(partner));
        }
    }

    @Test
    void overlayFadesInWithTheTriggerSoundAndOutAway() throws Exception {
        start("");
        mc.player.crouching = true;
        ticks(1);
        mc.player.crouching = false;
        assertEquals(0.0f, ClientOnly.riftTime);
        // A container screen, which does not pause the game, is closed when the rift starts, and
        // the trigger sound begins.
        mc.screen = new AbstractContainerScreen();
        ticks(1);
        assertNull(mc.screen);
        assertEquals(List.of(SoundEvents.PORTAL_TRIGGER.location()), sounds());
        // The overlay reaches full strength after 140 ticks in the zone (1 + 139) and falls back
        // to zero 40 ticks after leaving, with the sound stopped on the first tick away.
        ticks(139);
        assertEquals(1.0f, ClientOnly.riftTime, 1e-4f);
        player.teleportTo(30.5, 64, 0.5);
        ticks(1);
        assertEquals(List.of(), sounds());
        ticks(39);
        assertEquals(0.0f, ClientOnly.riftTime, 1e-4f);
    }

    @Test
    void frameDrawsTheRiftAndFollowsTheRiftTime() throws Exception {
        start("");
        // One tick copies the rift to the client level, so its block entity exists there to be
        // drawn.
        ticks(1);
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor(320, 240);
        SubmitNodeCollector world = new SubmitNodeCollector();
        ClientOnly.oRiftTime = ClientOnly.riftTime = 0.5f;
        mc.render(gui, world, 1);
        assertEquals(List.of(RenderTypes.endPortal()), world.renderTypes);
        assertEquals(List.of(24, 8), List.of(world.vertices.size(), Set.copyOf(world.vertices).size()));
        // render posts a far plane of 192 and red 0.6, so these values, and 198 and 0.3 at rift
        // time 0.05 below, come from the mod's fog handlers.
        assertEquals(List.of(75.0f, 0.0f), List.of(mc.fog.getFarPlaneDistance(), mc.fogColor.getRed()));
        var sprite = new TextureAtlasSprite(Identifier.fromNamespaceAndPath("randomrifts", "block/rift_overlay"));
        assertEquals(List.of(new GuiGraphicsExtractor.Blit(sprite, 0, 0, 320, 240, 0x3FFFFFFF)), gui.blits);
        // The mixin method is private, so reflection reaches it; given a camera state at rift time
        // 0.5, it returns one whose sky is marked blocked.
        var sky = ExtractRenderState.class.getDeclaredMethod("onExtractRenderState", CameraRenderState.class);
        sky.setAccessible(true);
        assertTrue(((CameraRenderState) sky.invoke(new ExtractRenderState(), new CameraRenderState())).entityRenderState.doesMobEffectBlockSky);
        ClientOnly.oRiftTime = ClientOnly.riftTime = 0.05f;
        mc.render(gui, new SubmitNodeCollector(), 1);
        assertEquals(List.of(198.0f, 0.3f), List.of(mc.fog.getFarPlaneDistance(), mc.fogColor.getRed()));
    }
}
