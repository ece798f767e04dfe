// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.handling.*;

public final class PacketDistributor {
    /**
     * Ignores player; encodes, decodes and handles in-process instead of sending a packet.
     */
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ModLoader mods = ModLoader.current;
        var codec = (StreamCodec<ByteBuf, CustomPacketPayload>) mods.payloads.registrar.toClient.get(payload.type());
        var handler = (IPayloadHandler<CustomPacketPayload>) mods.clientPayloads.handlers.get(payload.type());
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        handler.handle(codec.decode(buffer), new IPayloadContext() {});
    }
}
