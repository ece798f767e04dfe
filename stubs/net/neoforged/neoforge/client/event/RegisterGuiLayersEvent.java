// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    public final Map<Identifier, GuiLayer> layers = new LinkedHashMap<>();
    /**
     * other is ignored, so layers keep insertion order instead of being placed above it.
     */
    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) { layers.put(id, layer); }
}
