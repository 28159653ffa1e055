/*
 * Carries fixed-size arrays of booleans, bytes, ints, floats and strings across a stream.
 * writeData puts the five lengths first, then each array in that same order. readData reads them
 * back in exactly that order, allocating fresh arrays from the lengths, so the two methods must
 * change together.
 */
package thermalexpansion.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Payload {

	public boolean[] boolPayload;
	public byte[] bytePayload;
	public int[] intPayload;
	public float[] floatPayload;
	public String[] stringPayload;

	/**
	 * Leaves every array null; such a payload is ready only once readData has filled it.
	 */
	public Payload() {

	}

	public Payload(int boolSize, int byteSize, int intSize, int floatSize, int stringSize) {

		boolPayload = new boolean[boolSize];
		bytePayload = new byte[byteSize];
		intPayload = new int[intSize];
		floatPayload = new float[floatSize];
		stringPayload = new String[stringSize];
	}

	public void writeData(DataOutputStream data) throws IOException {

		data.writeInt(boolPayload.length);
		data.writeInt(bytePayload.length);
		data.writeInt(intPayload.length);
		data.writeInt(floatPayload.length);
		data.writeInt(stringPayload.length);

		for (boolean b : boolPayload) {
			data.writeBoolean(b);
		}
		data.write(bytePayload);
		for (int i : intPayload) {
			data.writeInt(i);
		}
		for (float f : floatPayload) {
			data.writeFloat(f);
		}
		for (String s : stringPayload) {
			// Null strings go out as empty text and so read back as "", not null; writeUTF throws
			// for text over 65535 encoded bytes.
			data.writeUTF(s == null ? "" : s);
		}
	}

	public void readData(DataInputStream data) throws IOException {

		boolPayload = new boolean[data.readInt()];
		bytePayload = new byte[data.readInt()];
		intPayload = new int[data.readInt()];
		floatPayload = new float[data.readInt()];
		stringPayload = new String[data.readInt()];

		for (int i = 0; i < boolPayload.length; i++) {
			boolPayload[i] = data.readBoolean();
		}
		data.readFully(bytePayload);
		for (int i = 0; i < intPayload.length; i++) {
			intPayload[i] = data.readInt();
		}
		for (int i = 0; i < floatPayload.length; i++) {
			floatPayload[i] = data.readFloat();
		}
		for (int i = 0; i < stringPayload.length; i++) {
			stringPayload[i] = data.readUTF();
		}
	}

}
