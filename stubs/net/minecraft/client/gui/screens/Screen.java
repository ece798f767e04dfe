// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

public class Screen {
    public boolean isPauseScreen() { return true; }
}
