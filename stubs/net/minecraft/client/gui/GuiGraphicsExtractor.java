// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final int width, height;
    public final List<Blit> blits = new ArrayList<>();
    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public void blitSprite(Identifier pipeline, TextureAtlasSprite sprite, int x, int y, int width, int height, int color) { blits.add(new Blit(sprite, x, y, width, height, color)); }
    public record Blit(TextureAtlasSprite sprite, int x, int y, int width, int height, int color) {}
}
