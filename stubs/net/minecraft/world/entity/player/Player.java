// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean spectator;
    public Player(Level level, UUID uuid) { super(level); this.uuid = uuid; }
    public boolean isSpectator() { return spectator; }
    /**
     * Does nothing here; Minecraft closes the open menu.
     */
    public void closeContainer() {}
}
