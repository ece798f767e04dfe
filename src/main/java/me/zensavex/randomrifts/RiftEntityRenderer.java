/*
 * Draws every rift as a cube of the end-portal effect: the six faces in FACES, with four
 * block-local corners each between 0 and 1, go out as one custom geometry submission under the
 * end-portal render type. Nothing is read from the rift or its render state, so all rifts look
 * alike.
 */
package me.zensavex.randomrifts;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderTypes;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;

/**
 * Draws the rift as the end-portal effect on the six faces of its block.
 */
public class RiftEntityRenderer implements BlockEntityRenderer<RiftBlockEntity, RiftEntityRenderState> {
    /**
     * Corners (x, y, z) of the south, north, east, west, down and up faces, counter-clockwise.
     */
    private static final float[][] FACES = {
            {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1},
            {0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0},
            {1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0},
            {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0},
            {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1},
            {0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0}
    };

    public RiftEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public RiftEntityRenderState createRenderState() {
        return new RiftEntityRenderState();
    }

    @Override
    public void submit(RiftEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submitCustomGeometry(poseStack, RenderTypes.endPortal(), (pose, consumer) -> {
            for (float[] face : FACES) {
                // Each face row holds twelve floats, so a step of three gives four corners per
                // face: 24 vertices in all, over the cube's 8 distinct points.
                for (int i = 0; i < face.length; i += 3) {
                    consumer.addVertex(pose, face[i], face[i + 1], face[i + 2]);
                }
            }
        });
    }
}
