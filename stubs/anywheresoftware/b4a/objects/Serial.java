// Stand-in for B4A's Serial library, of which the app uses BluetoothAdmin: switching the phone's
// Bluetooth adapter on.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;

import anywheresoftware.b4a.BA;

public class Serial {
	public static class BluetoothAdmin {
		public void Initialize(BA ba, String eventName) {
		}

		public boolean Enable() {
			return BluetoothAdapter.getDefaultAdapter().enable();
		}
	}
}
