// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    protected UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource(System.nanoTime());
    private double x, y, z;
    public boolean crouching;
    public int portalCooldown;
    public Entity vehicle;
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(Vec3 vec) { double dx = x - vec.x(), dy = y - vec.y(), dz = z - vec.z(); return dx * dx + dy * dy + dz * dz; }
    /**
     * A plain flag here, where Minecraft derives crouching from the entity's pose.
     */
    public boolean isCrouching() { return crouching; }
    public boolean isOnPortalCooldown() { return portalCooldown > 0; }
    public void setPortalCooldown(int ticks) { portalCooldown = ticks; }
    public boolean isPassenger() { return vehicle != null; }
    /**
     * Only clears the field; Minecraft also detaches from the vehicle's passengers.
     */
    public void unRide() { vehicle = null; }
    public void tick() { if (portalCooldown > 0) portalCooldown--; }
}
