// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.AABB;

/**
 * Unlike Minecraft's chunk storage, blocks live in a map: unset positions from minY up to groundY
 * read as stone, and all others as air.
 */
public class Level implements BlockGetter {
    public final int minY = -64, maxY = 319, groundY;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Player> players = new ArrayList<>();
    private final boolean clientSide;
    public Level(boolean clientSide, int groundY) { this.clientSide = clientSide; this.groundY = groundY; }
    public boolean isClientSide() { return clientSide; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public LevelChunk getChunk(int x, int z) { return new LevelChunk(this, new ChunkPos(x, z)); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.getY() >= minY && pos.getY() < groundY ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Flags are ignored and true is always returned, with no neighbour updates or client sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockEntity old = blockEntities.get(pos);
        if (old != null) old.preRemoveSideEffects(pos, getBlockState(pos));
        blockEntities.remove(pos);
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock block) addBlockEntity(block.newBlockEntity(pos, state));
        return true;
    }

    private void addBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /**
     * dropBlock is ignored, so nothing drops, unlike Minecraft.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Only players are searched and except is ignored, unlike Minecraft.
     */
    public List<Entity> getEntities(Entity except, AABB box) {
        return players.stream().filter(p -> box.contains(p.getX(), p.getY(), p.getZ())).map(Entity.class::cast).toList();
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockPos pos = blockEntity.getBlockPos();
            BlockState state = getBlockState(pos);
            if (blockEntities.get(pos) != blockEntity) continue;
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
        players.forEach(Entity::tick);
    }

    public void reload() {
        for (BlockEntity old : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(old.getBlockPos());
            BlockEntity blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(old.getBlockPos(), state);
            blockEntity.loadWithComponents(new ValueInput(old.saveWithoutMetadata().data));
            addBlockEntity(blockEntity);
        }
    }
}
