// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    public final Map<String, int[]> data = new HashMap<>();
    /**
     * Only int arrays can be written here.
     */
    public void putIntArray(String key, int[] value) { data.put(key, value); }
}
