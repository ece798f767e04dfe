// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    /**
     * These keys name no registry, unlike ResourceKey.create in Minecraft.
     */
    private static ResourceKey<CreativeModeTab> key(String name) { return new ResourceKey<>(Identifier.withDefaultNamespace(name)); }
}
