// Stand-in for B4A's Timer: raises eventname_tick on the main looper every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tickSub;
	private long interval;
	private boolean enabled;
	/** Counts each switch on or off, so a tick scheduled before it does nothing. */
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.tickSub = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public long getInterval() {
		return interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		generation++;
		if (value)
			schedule(generation);
	}

	private void schedule(final int expected) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (expected != generation)
					return;
				schedule(expected);
				ba.raiseEvent2(Timer.this, false, tickSub, false);
			}
		}, interval);
	}
}
