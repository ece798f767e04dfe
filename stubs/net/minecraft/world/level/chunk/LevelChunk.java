// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    public LevelChunk(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }
    public ChunkPos getPos() { return pos; }
    public int getMaxY() { return level.maxY; }
    public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }
    public Collection<Map.Entry<Heightmap.Types, Heightmap>> getHeightmaps() { return Map.of(Heightmap.Types.WORLD_SURFACE, new Heightmap(level, pos.x() * 16, pos.z() * 16)).entrySet(); }
    public void setBlockState(BlockPos pos, BlockState state) { level.setBlock(pos, state, 3); }

    /**
     * Only blocks put in through setBlock are visited, so the default stone and air never match,
     * unlike Minecraft's scan of chunk sections.
     */
    public void findBlocks(Predicate<BlockState> filter, BiConsumer<BlockPos, BlockState> output) {
        Map.copyOf(level.blocks).forEach((blockPos, state) -> {
            if (blockPos.getX() >> 4 == pos.x() && blockPos.getZ() >> 4 == pos.z() && filter.test(state)) output.accept(blockPos, state);
        });
    }
}
