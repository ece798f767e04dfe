// Stand-in for Minecraft.
package net.minecraft.util;

public final class ARGB {
    public static int white(float alpha) { return Mth.floor(alpha * 255.0f) << 24 | 0xFFFFFF; }
}
