// Stand-in for the ByteConverter library: hex text, bytes and big-endian floats.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
	public byte[] HexToBytes(String hex) {
		if (hex.length() % 2 != 0)
			throw new IllegalArgumentException("Odd number of hex digits: " + hex);
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02X", b & 0xFF));
		return sb.toString();
	}

	public float[] FloatsFromBytes(byte[] bytes) {
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		float[] floats = new float[bytes.length / 4];
		for (int i = 0; i < floats.length; i++)
			floats[i] = buffer.getFloat();
		return floats;
	}
}
