/*
 * World-generation placement filter that keeps a candidate position with a chance of one in
 * Config.riftRarity.
 */
package me.zensavex.randomrifts;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public class RarityPlacementModifier extends PlacementFilter {
    /**
     * A unit codec, since the filter carries no data of its own.
     */
    public static final MapCodec<RarityPlacementModifier> CODEC = MapCodec.unit(RarityPlacementModifier::new);
    public static final PlacementModifierType<RarityPlacementModifier> TYPE = () -> CODEC;


    @Override
    public PlacementModifierType<?> type() {
        return TYPE;
    }

    @Override
    protected boolean shouldPlace(PlacementContext placementContext, RandomSource rand, BlockPos blockPos) {
        // nextInt(200) yields 0..199, so the default rarity keeps one candidate in 200.
        return rand.nextInt(Config.riftRarity) == 0;
    }
}
