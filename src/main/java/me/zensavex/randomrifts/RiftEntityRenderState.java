/*
 * Render state for rifts that adds no fields to the base.
 */
package me.zensavex.randomrifts;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class RiftEntityRenderState extends BlockEntityRenderState {
}
