// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public final class RenderTypes {
    public static RenderType endPortal() { return new RenderType("end_portal"); }
}
