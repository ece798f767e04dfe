// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.world.phys.Vec3;

public class SubmitNodeCollector {
    public final List<RenderType> renderTypes = new ArrayList<>();
    public final List<Vec3> vertices = new ArrayList<>();

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        renderTypes.add(renderType);
        renderer.render(poseStack.last(), new VertexConsumer() {
            // Records the raw coordinates, ignoring the pose that the game's consumer applies as a
            // transform.
            public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { vertices.add(new Vec3(x, y, z)); return this; }
        });
    }
    public interface CustomGeometryRenderer { void render(PoseStack.Pose pose, VertexConsumer consumer); }
}
