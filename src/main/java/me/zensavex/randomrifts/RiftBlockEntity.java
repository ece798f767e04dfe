package me.zensavex.randomrifts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds the link to the paired rift and counts how long each player has stayed within the rift
 * radius.
 */
public class RiftBlockEntity extends BlockEntity {
    /**
     * Null while unlinked; teleport generates a target on demand.
     */
    private BlockPos link_pos = null;

    /**
     * ticksInside keeps counts across ticks, while playersInside is rebuilt every tick and decides
     * which counts survive.
     */
    private final Map<UUID, Integer> ticksInside = new HashMap<>();
    private final Set<UUID> playersInside = new HashSet<>();

    public RiftBlockEntity(BlockPos pos, BlockState blockState) {
        super(RiftMod.RIFT_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        if (link_pos != null) {
            // Written only when linked, as an x, y, z array under "target".
            output.putIntArray("target", new int[] {link_pos.getX(), link_pos.getY(), link_pos.getZ()});
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        final var target = input.getIntArray("target");
        if (target.isPresent()) {
            int[] array = target.get();
            // An array of any other length leaves link_pos unchanged.
            if (array.length == 3)
                link_pos = new BlockPos(array[0], array[1], array[2]);
        } else {
            link_pos = null;
        }
    }

    public static void tick(
            Level level,
            BlockPos pos,
            BlockState state,
            BlockEntity blockEntity
    ) {
        if (! (blockEntity instanceof RiftBlockEntity rift)) return;
        // The box is only a coarse filter; the exact spherical distance check follows.
        AABB box = new AABB(pos).move(0.5, 0.5, 0.5).inflate(Config.riftRadius);

        rift.playersInside.clear();
        for (Entity entity : level.getEntities(null, box)) {
            if (entity instanceof Player player) {
                // Crouching, or being on cooldown, keeps a player out of playersInside, so their
                // count is dropped below and restarts from zero.
                if (!player.isOnPortalCooldown() && !player.isCrouching() &&
                        player.distanceToSqr(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))
                                <= Config.riftRadius * Config.riftRadius) {
                    final UUID uuid = player.getUUID();
                    rift.playersInside.add(uuid);
                    // putIfAbsent keeps an existing count instead of resetting it.
                    rift.ticksInside.putIfAbsent(uuid, 0);
                }
            }
        }


        // The iterator allows entries to be removed while looping.
        Iterator<UUID> iterator = rift.ticksInside.keySet().iterator();
        while (iterator.hasNext()) {
            final UUID uuid = iterator.next();
            final var player = level.getPlayerByUUID(uuid);
            // A player who left the radius or the level loses their count.
            if (rift.playersInside.contains(uuid) && player != null) {
                final int ticks = rift.ticksInside.get(uuid);
                // Teleport after 160 ticks inside the rift zone
                if (ticks >= 160) {
                    // Clear as not to trigger again before server resolves teleportation.
                    iterator.remove();
                    // All teleport logic is handled server-side
                    rift.teleport(player);
                } else {
                    // The count only grows while inside, so teleport happens after 160 consecutive
                    // ticks, 8 seconds at 20 ticks per second.
                    rift.ticksInside.put(uuid, ticks + 1);
                    // Particles are sent only from the server.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.PORTAL,
                                player.getX(), player.getY() + 0.9, player.getZ(), 1,
                                0.5, 0.0, 0.5,
                                0.0
                        );
                    }
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Only flags the local player as inside; ClientOnly.handleRiftEffect turns the flag into the
     * overlay fade.
     */
    public static void clientTick(
            Level level,
            BlockPos pos,
            BlockState state,
            BlockEntity blockEntity
    ) {
        if (! (blockEntity instanceof RiftBlockEntity)) return;
        LocalPlayer player = Minecraft.getInstance().player;
        // Rifts in a level other than the player's own are ignored.
        if (player == null || level != player.level()) return;
        if (
                !player.isCrouching() &&
                !player.isSpectator() &&
                player.distanceToSqr(
                        new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)
                ) <= Config.riftRadius * Config.riftRadius
        ) {
            ClientOnly.inRiftZone = true;
        }
    }

    /**
     * Runs before the block is removed, so the partner can be unlinked while link_pos is still
     * set.
     */
    public void preRemoveSideEffects(
            BlockPos pos,
            BlockState state
    ) { this.destroy(); }

    public void destroy() {
        // With riftLinkBreak off, the partner rift stays in place.
        if (Config.riftLinkBreak && link_pos != null) {
            final BlockPos pos = link_pos;
            // Both links are cleared before the partner is removed, so its own removal sees no
            // link and does not come back to this rift.
            link_pos = null;
            setChanged();
            if (level != null && level.getBlockEntity(pos) instanceof RiftBlockEntity rift) {
                rift.link_pos = null;
                rift.setChanged();
                // Flag 3 updates neighbours and sends the change to clients.
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }
    }

    /**
     * Generate a position in a chunk to place rift, replaces any pre-existing
     * rifts. Will attempt to place max of 8 times, and will do nothing if
     * exceed 8 attempts.
     *
     * @return Position of placed rift, or `null` if failed.
     */
    public BlockPos generateChunkRift(LevelChunk chunk, Random random) {
        // Existing rifts in the target chunk are cleared so each chunk holds at most the new one.
        chunk.findBlocks(
                state -> state.getBlock() instanceof RiftBlock,
                (pos, state) -> chunk.setBlockState(pos, Blocks.AIR.defaultBlockState())
        );

        int max_height = chunk.getMaxY();
        for (Map.Entry<Heightmap.Types, Heightmap> entry : chunk.getHeightmaps()) {
            if (entry.getKey() == Heightmap.Types.WORLD_SURFACE) {
                Heightmap heightmap = entry.getValue();

                // 8 attempts, if over the max height, we continue
                for (int i = 0; i < 8; i += 1) {
                    int x = random.nextInt(16);
                    int z = random.nextInt(16);
                    // Two blocks above the surface height of that column.
                    int y = heightmap.getFirstAvailable(x, z) + 2;
                    if (y > max_height) {
                        continue;
                    }

                    // Chunk coordinate times 16 plus the local offset gives the world position.
                    final BlockPos pos = new BlockPos(
                            chunk.getPos().x() * 16 + x, y,
                            chunk.getPos().z() * 16 + z
                    );

                    // Without link-back no block is placed, but the position is still returned, so
                    // travel is one-way.
                    if (Config.riftLinkBack) {
                        chunk.setBlockState(pos, RiftMod.RIFT_BLOCK.get().defaultBlockState());
                        if (chunk.getBlockEntity(pos) instanceof RiftBlockEntity rift) {
                            // The new rift links back to this one.
                            rift.link_pos = getBlockPos();
                            rift.setChanged();
                        }
                    }

                    return pos;
                }

                // Did not find, return null
                return null;
            }
        }
        // Also null when the chunk has no WORLD_SURFACE heightmap.
        return null;
    }

    /**
     * Generates a random target based on the source rift based on
     * its position with restriction that the distance must be
     * within riftMinDistance and riftMaxDistance. This will also
     * generate the target rift if it exists.
     */
    public void generateRandomTarget() {
        BlockPos start_pos = getBlockPos();
        Level level = getLevel();
        if (level == null) {
            return;
        }

        // The target depends only on the world seed and this rift's position, so the same rift in
        // the same world always picks the same destination.
        if (level instanceof ServerLevel serverLevel) {
            // Server seed
            long seed = serverLevel.getSeed();

            // Random seeded with the server seed, used for the multipliers
            Random random = new Random(seed);

            // Randomly generate multipliers that are odd (bitwise OR 1)
            long mx = random.nextLong() | 1L;
            long mz = random.nextLong() | 1L;

            // XOR the multiplied start position with the server seed
            long chunkSeed = (getBlockPos().getX() * mx) ^ (getBlockPos().getZ() * mz) ^ seed;

            // set seed with modified pos and server seed
            random.setSeed(chunkSeed);

            // get random direction and distance
            float dir = random.nextFloat(Mth.TWO_PI);
            // Distance lies between riftMinDistance and riftMaxDistance.
            float dist = Config.riftMinDist + random.nextFloat() * (Config.riftMaxDist - Config.riftMinDist);

            // generate end pos
            int x = start_pos.getX() + (int)(Mth.cos(dir) * dist);
            int z = start_pos.getZ() + (int)(Mth.sin(dir) * dist);

            // retrieve the chunk with FULL status that we need to generate
            int chunk_x = Mth.floorDiv(x, 16);
            int chunk_z = Mth.floorDiv(z, 16);
			LevelChunk chunk = level.getChunk(chunk_x, chunk_z);
            // Stays null when no spot was found, and teleport then gives up.
            link_pos = generateChunkRift(chunk, random);
            setChanged();
        }
    }

    private static void breakBlockSafe(ServerLevel level, BlockPos pos) {
        BlockState blockState = level.getBlockState(pos);
        // Air, rifts and blocks without collision are left alone; anything else is broken with
        // drops.
        if (
                ! blockState.isAir() &&
                ! (blockState.getBlock() instanceof RiftBlock) &&
                ! blockState.getCollisionShape(level, pos).isEmpty()
        ) {
            level.destroyBlock(pos, true);
        }
    }

    private static void placeSafetyBlock(ServerLevel level, BlockPos pos) {
        final BlockState state = level.getBlockState(pos);
        // Only air or lava is replaced, so an existing floor is kept.
        if (state.isAir() || state.getBlock() == Blocks.LAVA) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
    }

    /**
     * Attempt to teleport passed player. This is server-side only
     * and will do nothing on the client-side. Will also attempt to
     * generate rift for target we are linking to if we do not have
     * a link to begin with.
     */
    public void teleport(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer))
            return;

        if (link_pos == null) {
            generateRandomTarget();
            if (link_pos == null) {
                // was unable to generate target
                return;
            }
        }

        final BlockPos current_pos = getBlockPos();
        // The player's offset from this rift is kept at the target, e.g. standing 3 blocks east of
        // it lands 3 blocks east of the linked rift.
        final double nx = player.getX() + link_pos.getX() - current_pos.getX();
        final double ny = player.getY() + link_pos.getY() - current_pos.getY();
        final double nz = player.getZ() + link_pos.getZ() - current_pos.getZ();

        final int fx = Mth.floor(nx);
        final int fy = Mth.floor(ny);
        final int fz = Mth.floor(nz);

        if (level instanceof ServerLevel serverLevel) {
            final BlockPos pos = new BlockPos(fx, fy, fz);

            // Ensure player not stuck in a block and has something to stand on
            breakBlockSafe(serverLevel, pos);
            breakBlockSafe(serverLevel, pos.offset( 0, 1, 0));
            placeSafetyBlock(serverLevel, pos.offset( 0, -1, 0));
        }

        // Leave the vehicle
        if (player.isPassenger()) {
            player.unRide();
        }

        // Teleport them
        player.teleportTo(fx + 0.5, fy, fz + 0.5);

        // Tell the client, which sets its cooldown and plays the enderman teleport sound
        PacketDistributor.sendToPlayer(serverPlayer, new TeleportPacket(Config.riftCooldown));

        // Start the cooldown on the server
        player.setPortalCooldown(Config.riftCooldown);
    }
}
