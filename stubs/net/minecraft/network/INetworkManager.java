// Stand-in for Minecraft 1.4.7's INetworkManager: the connection a packet arrived on.
package net.minecraft.network;

public interface INetworkManager {
}
