// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft, which breaks blocks through ServerPlayerGameMode with its checks, this calls
 * mineBlock and removes the block directly.
 */
public class ServerPlayer extends Player {
    public ItemStack mainHand;
    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (mainHand != null && !mainHand.isEmpty()) mainHand.getItem().mineBlock(mainHand, level, state, pos, this);
        return level.destroyBlock(pos, true);
    }
}
