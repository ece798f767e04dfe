// Stand-in for Minecraft's Mojang libraries.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
