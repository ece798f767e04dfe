/*
 * Client-only mod entry point that exposes the config screen and registers the handler for the
 * teleport payload received from the server.
 */
package me.zensavex.randomrifts;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

@Mod(value = "randomrifts", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "randomrifts", value = Dist.CLIENT)
public class RandomRiftsClient {
    public RandomRiftsClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void registerClientPayloadHandler(RegisterClientPayloadHandlersEvent event) {
        // Routes each incoming TeleportPacket to its client handler.
        event.register(TeleportPacket.TYPE, (data, context) -> TeleportPacket.handleClient(data, context));
    }
}
