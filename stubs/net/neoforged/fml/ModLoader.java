// Stand-in for NeoForge.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static ModLoader current;
    public final IEventBus bus = BusBuilder.builder().build();
    public final Path root;
    public final ModContainer container;
    public final Map<ResourceKey<?>, RegisterEvent> registries = new LinkedHashMap<>();
    public final RegisterPayloadHandlersEvent payloads;
    public final RegisterClientPayloadHandlersEvent clientPayloads;
    public final EntityRenderersEvent.RegisterRenderers renderers;
    public final RegisterGuiLayersEvent layers;
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();

    public ModLoader(Path gameDir) throws Exception {
        current = this;
        Path toml = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI());
        root = toml.getParent().getParent();
        // The descriptor is read as a Java properties file, not TOML, so only flat key = value
        // lines work and the quotes are stripped by hand.
        container = new ModContainer(read(toml).getProperty("modId").replace("\"", ""));
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                // No dist check is made on @Mod or subscriber classes, unlike FML, which skips
                // classes meant for the other side.
                if (mod != null && mod.value().equals(container.getModId())) {
                    Constructor<?> constructor = type.getConstructors()[0];
                    // Every parameter other than IEventBus gets the container; FML can also supply
                    // a Dist.
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? bus : container).toArray());
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(container.getModId())) bus.register(type);
            }
        }
        for (ResourceKey<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.PLACEMENT_MODIFIER_TYPE)) {
            registries.put(registry, bus.post(new RegisterEvent(registry)));
        }
        for (var config : container.configs.entrySet()) {
            // Config files are parsed as properties rather than TOML, so keys inside sections do
            // not resolve.
            config.getValue().acceptConfig(read(gameDir.resolve("config/" + container.getModId() + "-" + config.getKey().name().toLowerCase() + ".toml")));
        }
        bus.post(new ModConfigEvent.Loading());
        payloads = bus.post(new RegisterPayloadHandlersEvent());
        clientPayloads = bus.post(new RegisterClientPayloadHandlersEvent());
        renderers = bus.post(new EntityRenderersEvent.RegisterRenderers());
        layers = bus.post(new RegisterGuiLayersEvent());
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            tabs.put(tab, bus.post(new BuildCreativeModeTabContentsEvent(tab)).items);
        }
    }

    private static Properties read(Path file) throws IOException {
        Properties lines = new Properties();
        if (Files.exists(file)) try (Reader reader = Files.newBufferedReader(file)) { lines.load(reader); }
        return lines;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ResourceKey<T> registry, String name) { return (T) registries.get(registry).entries.get(Identifier.parse(name)); }
}
