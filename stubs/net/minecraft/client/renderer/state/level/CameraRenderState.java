// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
    public final EntityRenderState entityRenderState = new EntityRenderState();
    public static class EntityRenderState { public boolean doesMobEffectBlockSky; }
}
