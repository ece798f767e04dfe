// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2.0);
    /**
     * Exact Math.sin and Math.cos here; the real Mth reads a lookup table, so results differ
     * slightly.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int floorDiv(int dividend, int divisor) { return Math.floorDiv(dividend, divisor); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
