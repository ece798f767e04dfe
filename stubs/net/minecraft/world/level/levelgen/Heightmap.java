// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Heightmap {
    private final Level level;
    private final int baseX, baseZ;
    public Heightmap(Level level, int baseX, int baseZ) { this.level = level; this.baseX = baseX; this.baseZ = baseZ; }

    /**
     * Scans the column on every call, where Minecraft keeps stored heights.
     */
    public int getFirstAvailable(int x, int z) {
        for (int y = level.maxY; y >= level.minY; y--) {
            if (!level.getBlockState(new BlockPos(baseX + x, y, baseZ + z)).isAir()) return y + 1;
        }
        return level.minY;
    }
    public enum Types { WORLD_SURFACE }
}
