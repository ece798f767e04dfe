// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent PORTAL_TRIGGER = new SoundEvent(Identifier.withDefaultNamespace("block.portal.trigger"));
    public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent(Identifier.withDefaultNamespace("entity.enderman.teleport"));
}
