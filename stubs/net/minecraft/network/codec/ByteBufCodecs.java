// Stand-in for Minecraft.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {
    // Seven bits a byte, the top bit set on all but the last.
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
        int rest = value;
        for (; (rest & ~0x7F) != 0; rest >>>= 7) buffer.writeByte(rest & 0x7F | 0x80);
        buffer.writeByte(rest);
    }, buffer -> {
        int value = 0;
        // Reads any number of bytes, where the game's reader throws once a value runs past five.
        for (int shift = 0, next = 0x80; next >= 0x80; shift += 7) value |= ((next = buffer.readUnsignedByte()) & 0x7F) << shift;
        return value;
    });
}
