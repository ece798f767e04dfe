/*
 * Item whose mining takes one point of durability only when it breaks a rift block.
 */
package me.zensavex.randomrifts;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RiftBreaker extends Item {
    public RiftBreaker(Properties properties) {
        super(properties);
    }

    @Override
    public boolean mineBlock(ItemStack itemStack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Applied on the server only, and only for the rift block.
        if (!level.isClientSide() && state.getBlock() == RiftMod.RIFT_BLOCK.get()) {
            itemStack.hurtAndBreak(1, entity, EquipmentSlot.MAINHAND);
        }

        // Always reports the mining as handled, for any block.
        return true;
    }
}
