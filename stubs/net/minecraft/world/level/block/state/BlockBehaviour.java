// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    public final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    public static class Properties {
        boolean hasCollision = true;
        public static Properties of() { return new Properties(); }
        public Properties noCollision() { hasCollision = false; return this; }
        /**
         * Only noCollision is stored; this and every later setter returns this without recording
         * anything, while Minecraft keeps map colour, strength, light level and the rest.
         */
        public Properties mapColor(MapColor color) { return this; }
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties isRedstoneConductor(StatePredicate predicate) { return this; }
        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { return this; }
        public Properties isSuffocating(StatePredicate predicate) { return this; }
        public Properties noLootTable() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> emission) { return this; }
        public Properties pushReaction(PushReaction reaction) { return this; }
        public Properties noTerrainParticles() { return this; }
    }
    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }
    public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A value); }
}
