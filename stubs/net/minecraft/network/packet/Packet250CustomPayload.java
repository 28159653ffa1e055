// Stand-in for Minecraft 1.4.7's Packet250CustomPayload: a mod channel and its bytes.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet {
	public String channel;
	public byte[] data;

	public Packet250CustomPayload(String channel, byte[] data) {
		this.channel = channel;
		this.data = data;
	}
}
