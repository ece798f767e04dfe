/*
 * Defines the teleport payload, a record holding one int cooldown under the id
 * randomrifts:teleport. RiftMod registers it as server-to-client, and handleClient passes received
 * packets on to ClientOnly.handleTeleportPacket.
 */
package me.zensavex.randomrifts;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TeleportPacket(int cooldown) implements CustomPacketPayload {
    public static final Type<TeleportPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath(RiftMod.MODID, "teleport"));
    /**
     * VAR_INT writes 7 bits per byte, so a cooldown of 100 takes one byte and 300 takes two.
     */
    public static final StreamCodec<ByteBuf, TeleportPacket> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT,
        TeleportPacket::cooldown,
        TeleportPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleClient(final TeleportPacket data, final IPayloadContext context) {
        ClientOnly.handleTeleportPacket(data, context);
    }

    public static void handleServer(final TeleportPacket data, final IPayloadContext context) { }
}
