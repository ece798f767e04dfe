// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
    private final double partialTick;
    protected ViewportEvent(double partialTick) { this.partialTick = partialTick; }
    public double getPartialTick() { return partialTick; }

    public static class RenderFog extends ViewportEvent {
        private float farPlaneDistance;
        public RenderFog(double partialTick, float farPlaneDistance) { super(partialTick); this.farPlaneDistance = farPlaneDistance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
        /**
         * Empty body: the near distance is dropped, while NeoForge stores it for the fog.
         */
        public void setNearPlaneDistance(float distance) {}
        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
    }

    public static class ComputeFogColor extends ViewportEvent {
        private float red, green, blue;
        public ComputeFogColor(double partialTick, float red, float green, float blue) { super(partialTick); this.red = red; this.green = green; this.blue = blue; }
        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }
}
