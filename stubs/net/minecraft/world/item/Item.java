// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    final Properties properties;
    public Item(Properties properties) { this.properties = properties; }
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    public static class Properties {
        int durability;
        /**
         * Only records the value; Minecraft also limits the stack size to one.
         */
        public Properties durability(int maxDamage) { durability = maxDamage; return this; }
    }
}
