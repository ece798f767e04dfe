/*
 * A block that exists only to carry a RiftBlockEntity: every placed rift gets one, each side gets
 * its own ticker from it, and the block's own model is hidden so that only the block entity
 * renderer shows it.
 */
package me.zensavex.randomrifts;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The rift; its block entity does the work and RiftEntityRenderer draws it.
 */
public class RiftBlock extends Block implements EntityBlock {
    public RiftBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RiftBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client only flags the overlay; counting and teleporting happen on the server.
        return level.isClientSide() ? RiftBlockEntity::clientTick : RiftBlockEntity::tick;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // INVISIBLE skips the block model entirely, so the rift can only be seen through
        // RiftEntityRenderer.
        return RenderShape.INVISIBLE;
    }
}
