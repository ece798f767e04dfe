// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Keys are typed by the element, where the game's are keys of Registry<T>.
 */
public final class Registries {
    public static final ResourceKey<Block> BLOCK = key("block");
    public static final ResourceKey<Item> ITEM = key("item");
    public static final ResourceKey<BlockEntityType<?>> BLOCK_ENTITY_TYPE = key("block_entity_type");
    public static final ResourceKey<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = key("placement_modifier_type");
    private static <T> ResourceKey<T> key(String name) { return new ResourceKey<>(Identifier.withDefaultNamespace(name)); }
}
