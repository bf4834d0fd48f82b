// Stand-in for an LS-series UV light meter: a Bluetooth LE peripheral with a name, an id, a part
// number, a serial and a current reading that its caller sets. It answers the frames that the app
// sends on its serial characteristic with notifications of at most 20 bytes.
package meter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class LsMeter {
	public static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
	public static final String CHARACTERISTIC = "0000ffe1-0000-1000-8000-00805f9b34fb";

	/** What a connected central hears from the meter. */
	public interface Link {
		void notify(byte[] value);
		void lost();
	}

	private static final List<LsMeter> placed = new ArrayList<LsMeter>();

	public final String name, id;
	public final int partNumber, serial;
	public float reading;
	public double rssi = -60;
	/** When set, a reading request is answered with the probe-fault frame. */
	public boolean probeFault;
	private boolean on = true;
	private Link link;
	private byte[] value;
	private int count;
	private float max, min;
	private double sum;

	public LsMeter(String name, String id, int partNumber, int serial, float reading) {
		this.name = name;
		this.id = id;
		this.partNumber = partNumber;
		this.serial = serial;
		this.reading = reading;
	}

	/** Puts the meter where the phone can reach it. */
	public LsMeter place() {
		placed.add(this);
		return this;
	}

	public static void removeAll() {
		placed.clear();
	}

	public static List<LsMeter> inRange() {
		List<LsMeter> list = new ArrayList<LsMeter>();
		for (LsMeter m : placed)
			if (m.on)
				list.add(m);
		return list;
	}

	public static LsMeter named(String name) {
		for (LsMeter m : placed)
			if (m.name.equals(name))
				return m;
		return null;
	}

	/** Switched off, the meter is out of range and its link drops. */
	public void setOn(boolean value) {
		on = value;
		if (!on && link != null) {
			Link l = link;
			link = null;
			l.lost();
		}
	}

	public void connect(Link link) {
		this.link = link;
	}

	public void disconnect() {
		link = null;
	}

	/** The characteristic's value: the last notification sent. */
	public byte[] value() {
		return value;
	}

	public void write(byte[] data) {
		if (data.length < 3 || (data[0] & 0xFF) != 0xAB)
			return;
		int command = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
		if (command == 0x4700) {
			ByteBuffer frame = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN);
			frame.put(0, (byte) 0xAB).put(1, (byte) 0x47).putInt(14, serial).putInt(18, partNumber);
			frame.putShort(26, (short) crc16(frame.array(), 8, 26));
			send(frame.array());
		} else if (command == 0x2062) {
			if (probeFault) {
				send(new byte[] {(byte) 0xAB, (byte) 0xA0, 0x08});
				return;
			}
			count++;
			sum += reading;
			max = count == 1 ? reading : Math.max(max, reading);
			min = count == 1 ? reading : Math.min(min, reading);
			ByteBuffer frame = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
			frame.put(0, (byte) 0xAB).put(1, (byte) 0x20).put(2, (byte) 0x62);
			frame.putFloat(6, reading).putFloat(10, max).putFloat(14, min).putFloat(18, (float) (sum / count));
			frame.putShort(22, (short) crc16(frame.array(), 0, 22));
			send(frame.array());
		} else if (command == 0x2120) {
			count = 0;
			sum = max = min = 0;
		}
	}

	/** Sends the frame as notifications of at most 20 bytes. */
	protected void send(byte[] frame) {
		for (int start = 0; start < frame.length && link != null; start += 20) {
			value = java.util.Arrays.copyOfRange(frame, start, Math.min(frame.length, start + 20));
			link.notify(value);
		}
	}

	/** CRC-16 with polynomial 0xA001 from 0xFFFF over bytes from to to - 1. */
	static int crc16(byte[] bytes, int from, int to) {
		int crc = 0xFFFF;
		for (int i = from; i < to; i++) {
			crc ^= bytes[i] & 0xFF;
			for (int bit = 0; bit < 8; bit++)
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
		}
		return crc;
	}
}
