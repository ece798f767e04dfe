// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().noCollision());
    public static final Block STONE = new Block(Properties.of());
    /**
     * A plain Block here, not a liquid block as in Minecraft.
     */
    public static final Block LAVA = new Block(Properties.of().noCollision());
}
