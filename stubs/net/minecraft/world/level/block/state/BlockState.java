// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Only emptiness is modelled, taken from noCollision; Minecraft returns real geometry.
     */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return new VoxelShape(!block.properties.hasCollision); }
}
