// Stand-in for the BLE2 library's BleManager2: the phone's Bluetooth LE radio. Its power state is
// that of Android's BluetoothAdapter; the peripherals it reaches are the stand-in meters in range
// (meter.LsMeter). Its events come on the main looper, after the call that caused them.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashMap;

import meter.LsMeter;

public class BleManager2 {
	public static final int STATE_POWERED_OFF = BluetoothAdapter.STATE_OFF;
	public static final int STATE_POWERED_ON = BluetoothAdapter.STATE_ON;
	public static final int STATE_UNSUPPORTED = -1;

	private BA ba;
	private String eventName;
	private boolean scanning;
	private boolean notifying;
	private LsMeter connected;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				raise("_statechanged", getState());
			}
		}, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		raise("_statechanged", getState());
	}

	public int getState() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter == null ? STATE_UNSUPPORTED : adapter.isEnabled() ? STATE_POWERED_ON : STATE_POWERED_OFF;
	}

	private void raise(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(BleManager2.this, eventName + event, params);
			}
		});
	}

	/** Reports each meter in range once. */
	public void Scan2(List serviceUuids, boolean allowDuplicates) {
		// Ignores serviceUuids and allowDuplicates and reports every powered meter in range once,
		// where BLE2 limits the scan to the given services.
		if (getState() != STATE_POWERED_ON)
			return;
		scanning = true;
		for (final LsMeter m : LsMeter.inRange()) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (!scanning)
						return;
					Map advertisingData = new Map();
					advertisingData.setObject(new LinkedHashMap<Object, Object>());
					ba.raiseEvent(BleManager2.this, eventName + "_devicefound", m.name, m.id, advertisingData, m.rssi);
				}
			});
		}
	}

	public void StopScan() {
		scanning = false;
	}

	public void Connect2(String id, boolean autoConnect) {
		for (LsMeter m : LsMeter.inRange()) {
			if (m.id.equals(id)) {
				connected = m;
				notifying = false;
				m.connect(new LsMeter.Link() {
					public void notify(byte[] value) {
						if (notifying)
							dataAvailable(value);
					}

					public void lost() {
						connected = null;
						raise("_disconnected");
					}
				});
				List services = new List();
				services.Initialize();
				services.Add(LsMeter.SERVICE);
				raise("_connected", services);
				return;
			}
		}
		raise("_disconnected");
	}

	public void Disconnect() {
		if (connected == null)
			return;
		connected.disconnect();
		connected = null;
		raise("_disconnected");
	}

	private LsMeter link() {
		if (connected == null)
			throw new IllegalStateException("Not connected.");
		return connected;
	}

	/**
	 * Service and characteristic are ignored: one flag switches notifications for the meter's
	 * single characteristic, where BLE2 sets them per characteristic.
	 */
	public void SetNotify(String service, String characteristic, boolean notify) {
		link();
		notifying = notify;
	}

	public void WriteData(String service, String characteristic, byte[] data) {
		link().write(data);
	}

	/** Reads the characteristics of the service; their values arrive as DataAvailable. */
	public void ReadData(String service) {
		// Passes on only the last notification sent, and raises nothing when none was sent, where
		// BLE2 reads each characteristic of the service from the device.
		if (link().value() != null)
			dataAvailable(connected.value());
	}

	private void dataAvailable(byte[] value) {
		Map characteristics = new Map();
		characteristics.setObject(new LinkedHashMap<Object, Object>());
		characteristics.getObject().put(LsMeter.CHARACTERISTIC, value);
		raise("_dataavailable", LsMeter.SERVICE, characteristics);
	}
}
