// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(Map<String, int[]> data) {
    /**
     * Only int arrays can be read here.
     */
    public Optional<int[]> getIntArray(String key) { return Optional.ofNullable(data.get(key)); }
}
