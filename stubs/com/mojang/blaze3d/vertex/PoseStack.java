// Stand-in for Minecraft's Mojang libraries.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private final Pose pose = new Pose();
    public Pose last() { return pose; }
    public static class Pose {}
}
