// Stand-in for NeoForge.
package net.neoforged.neoforge.network.handling;

/**
 * No methods, unlike NeoForge.
 */
public interface IPayloadContext {}
