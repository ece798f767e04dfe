// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    /**
     * A bare identifier here; in the game this constant is a particle type.
     */
    public static final Identifier PORTAL = Identifier.withDefaultNamespace("portal");
}
