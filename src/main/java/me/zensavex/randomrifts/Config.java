/*
 * Declares the mod's config values with ranges and defaults, then builds SPEC from them. On each
 * config event it copies the values into plain static fields that the rest of the mod reads. Only
 * the cooldown is converted, from seconds to ticks. The statics keep their Java defaults until the
 * first event fires.
 */
package me.zensavex.randomrifts;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "randomrifts")
public class Config {

    /**
     * Value Definitions
     */

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Used as the denominator of a per-chunk one-in-N chance, so larger values make rifts rarer.
     */
    private static final ModConfigSpec.IntValue RIFT_RARITY = BUILDER
            .comment("Chance a rift spawns per chunk (1 / riftRarity)")
            .defineInRange("riftRarity", 200, 10, 10000);

    private static final ModConfigSpec.DoubleValue RIFT_RADIUS = BUILDER
                .comment("Player's distance to rift to be teleported (in blocks)")
                .defineInRange("riftRadius", 5.0, 1.0, 16.0);

    private static final ModConfigSpec.IntValue RIFT_COOLDOWN = BUILDER
            .comment("Cooldown after entering rift before player can travel through a rift/nether portal again (in seconds)")
            .defineInRange("riftCooldown", 10, 1, 30);

    private static final ModConfigSpec.IntValue RIFT_MIN_DIST = BUILDER
            .comment("Minimum distance away that rifts teleport you (in blocks)")
            .defineInRange("riftMinDistance", 2000, 100, 100000);

    private static final ModConfigSpec.IntValue RIFT_MAX_DIST = BUILDER
            .comment("Maximum distance away that rifts teleport you (in blocks)")
            .defineInRange("riftMaxDistance", 3000, 100, 100000);

    private static final ModConfigSpec.BooleanValue RIFT_LINK_BACK = BUILDER
            .comment("Whether to create a rift that links back on first teleport")
            .define("riftLinkBack", true);

    private static final ModConfigSpec.BooleanValue RIFT_LINK_BREAK = BUILDER
            .comment("Whether to destroy the linked rift when only one is broken")
            .define("riftLinkBreak", false);

    /**
     * Must come after every define call, because only values defined on the builder before build
     * become part of SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Stored values, the cooldown is converted from seconds to ticks
     */

    public static int riftRarity;
    public static double riftRadius;
    public static int riftCooldown;
    public static int riftMinDist;
    public static int riftMaxDist;
    public static boolean riftLinkBack;
    public static boolean riftLinkBreak;

    /**
     * ModConfigEvent covers both the initial load and later reloads, so edits to the file refresh
     * these statics.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        riftRarity = RIFT_RARITY.get();
        riftRadius = RIFT_RADIUS.get();
        // Twenty ticks per second, so the default of 10 seconds becomes 200 ticks.
        riftCooldown = RIFT_COOLDOWN.get() * 20;
        riftMinDist = RIFT_MIN_DIST.get();
        riftMaxDist = RIFT_MAX_DIST.get();
        riftLinkBack = RIFT_LINK_BACK.get();
        riftLinkBreak = RIFT_LINK_BREAK.get();
    }
}
