// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public final class MapColor {
    /**
     * Carries no colour value, unlike Minecraft.
     */
    public static final MapColor COLOR_BLACK = new MapColor();
}
