/*
 * Loads the mod from the working directory, prints its registry entries and config, builds a world
 * with ground at 64 and a rift at (0, 66, 0) beside the player, then ticks until the rift sends
 * the player away and prints where it landed.
 */
package example;

import java.nio.file.Path;

import me.zensavex.randomrifts.ClientOnly;
import me.zensavex.randomrifts.Config;
import me.zensavex.randomrifts.RiftMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

// Plays the game's part: loads the mod, then ticks a world until its rift takes the player.
public class RiftExample {
    public static void main(String[] args) throws Exception {
        ModLoader mods = new ModLoader(Path.of("."));
        mods.registries.forEach((registry, event) -> System.out.println("Registered " + registry.location() + ": " + event.entries.keySet()));
        System.out.printf("Config: rarity %d, radius %.1f, cooldown %d ticks, distance %d..%d, link back %b, link break %b%n",
                Config.riftRarity, Config.riftRadius, Config.riftCooldown, Config.riftMinDist, Config.riftMaxDist, Config.riftLinkBack, Config.riftLinkBreak);
        Minecraft game = Minecraft.getInstance();
        game.startWorld(42L, 64);
        ServerPlayer player = game.serverPlayer;
        game.serverLevel.setBlock(new BlockPos(0, 66, 0), RiftMod.RIFT_BLOCK.get().defaultBlockState(), 3);
        player.teleportTo(2.5, 64, 0.5);
        // The loop stops only when the player carries a portal cooldown, which the trip sets; each
        // pass prints how far the client overlay has faded in.
        for (int tick = 1; !player.isOnPortalCooldown(); tick++) {
            game.tick();
            System.out.printf("Tick %d: overlay %.2f%n", tick, ClientOnly.riftTime);
        }
        System.out.printf("Landed at (%.1f, %.1f, %.1f); rifts %s; cooldown %d, client %d%n", player.getX(), player.getY(), player.getZ(),
                game.serverLevel.blockEntities.keySet(), player.portalCooldown, game.player.portalCooldown);
    }
}
