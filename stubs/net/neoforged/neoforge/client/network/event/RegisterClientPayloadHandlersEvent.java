// Stand-in for NeoForge.
package net.neoforged.neoforge.client.network.event;

import java.util.*;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RegisterClientPayloadHandlersEvent extends Event {
    public final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers = new HashMap<>();
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) { handlers.put(type, handler); }
}
