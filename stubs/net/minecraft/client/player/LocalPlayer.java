// Stand-in for Minecraft.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, UUID uuid) { super(level, uuid); }

    /**
     * Only clears the screen; the game's version also tells the server the container was closed.
     */
    @Override public void closeContainer() { Minecraft.getInstance().screen = null; }
}
