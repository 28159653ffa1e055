// Stand-in for Minecraft 1.4.7's Packet: the base of packets kept or handed on in memory.
package net.minecraft.network.packet;

public abstract class Packet {
}
