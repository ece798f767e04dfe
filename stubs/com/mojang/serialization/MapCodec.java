// Stand-in for Minecraft's Mojang libraries.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
    private final Supplier<A> unit;
    private MapCodec(Supplier<A> unit) { this.unit = unit; }
    public static <A> MapCodec<A> unit(Supplier<A> value) { return new MapCodec<>(value); }
    public A decode() { return unit.get(); }
}
