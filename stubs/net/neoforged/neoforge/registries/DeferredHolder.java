// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> factory;
    private T value;
    DeferredHolder(Identifier id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }
    Identifier getId() { return id; }
    /**
     * Runs the factory; NeoForge reads the value from its registry.
     */
    T bind() { return value = factory.get(); }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return value;
    }
}
