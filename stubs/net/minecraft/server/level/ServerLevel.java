// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.neoforged.fml.ModLoader;

public class ServerLevel extends Level {
    private final long seed;
    public int particles;
    public ServerLevel(long seed, int groundY) { super(false, groundY); this.seed = seed; }
    public long getSeed() { return seed; }
    /**
     * Only counts the particles and returns count, where the game sends them to players in range
     * and returns how many received them.
     */
    public int sendParticles(Identifier type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { particles += count; return count; }

    /**
     * Not a game method: the game places features during chunk generation. Here only in_square and
     * heightmap are built in, and other steps come from registered placement modifiers.
     */
    public int generateFeatures(int chunks) throws IOException {
        ModLoader mods = ModLoader.current;
        int placed = 0;
        try (Stream<Path> files = Files.list(mods.root.resolve("data/" + mods.container.getModId() + "/neoforge/biome_modifier"))) {
            for (Path file : files.toList()) {
                JsonObject placedFeature = data("placed_feature", JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("features"));
                JsonObject feature = data("configured_feature", placedFeature.get("feature"));
                Block block = mods.get(Registries.BLOCK, feature.getAsJsonObject("config").getAsJsonObject("to_place").getAsJsonObject("state").get("Name").getAsString());
                for (int chunkX = 0; chunkX < chunks; chunkX++) {
                    for (int chunkZ = 0; chunkZ < chunks; chunkZ++) {
                        RandomSource random = new RandomSource(seed ^ chunkX * 341873128712L ^ chunkZ * 132897987541L);
                        Stream<BlockPos> positions = Stream.of(new BlockPos(chunkX * 16, minY, chunkZ * 16));
                        for (JsonElement step : placedFeature.getAsJsonArray("placement")) positions = place(step.getAsJsonObject().get("type").getAsString(), positions, random);
                        for (BlockPos pos : positions.toList()) placed += setBlock(pos, block.defaultBlockState(), 2) ? 1 : 0;
                    }
                }
            }
        }
        return placed;
    }

    private Stream<BlockPos> place(String type, Stream<BlockPos> positions, RandomSource random) {
        return positions.flatMap(pos -> switch (type) {
            case "minecraft:in_square" -> Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16)));
            case "minecraft:heightmap" -> Stream.of(new BlockPos(pos.getX(), new Heightmap(this, 0, 0).getFirstAvailable(pos.getX(), pos.getZ()), pos.getZ()));
            default -> ModLoader.current.get(Registries.PLACEMENT_MODIFIER_TYPE, type).codec().decode().getPositions(new PlacementContext(), random, pos);
        });
    }

    private static JsonObject data(String kind, JsonElement name) throws IOException {
        Identifier id = Identifier.parse(name.getAsString());
        return JsonParser.parseString(Files.readString(ModLoader.current.root.resolve("data/" + id.namespace() + "/worldgen/" + kind + "/" + id.path() + ".json"))).getAsJsonObject();
    }
}
