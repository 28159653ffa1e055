/*
 * Tile packet on the TE channel, laid out as four ints (packet id, x, y, z) followed by the
 * payload's own data. getPacket writes that layout and the byte-array constructor reads it back in
 * the same order.
 */
package thermalexpansion.core.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketTile {

	public static final String CHANNEL = "TE";

	public int packetId;
	public int x;
	public int y;
	public int z;
	public Payload payload;

	public PacketTile(int packetId, int x, int y, int z, Payload payload) {

		this.packetId = packetId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.payload = payload;
	}

	public PacketTile(byte[] bytes) throws IOException {

		DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));
		// Read order must match getPacket exactly; a short array throws IOException, which
		// PacketHandler logs.
		packetId = data.readInt();
		x = data.readInt();
		y = data.readInt();
		z = data.readInt();
		payload = new Payload();
		payload.readData(data);
	}

	public int getID() {

		return packetId;
	}

	public Packet getPacket() {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		try {
			data.writeInt(packetId);
			data.writeInt(x);
			data.writeInt(y);
			data.writeInt(z);
			payload.writeData(data);
		} catch (IOException e) {
			// Writing to an in-memory stream does not throw IOException, so any such error comes
			// from the payload's writeData.
			throw new RuntimeException(e);
		}
		return new Packet250CustomPayload(CHANNEL, bytes.toByteArray());
	}

}
