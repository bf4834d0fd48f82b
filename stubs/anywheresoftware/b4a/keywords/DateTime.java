// Stand-in for B4A's DateTime: the clock and its date and time texts.
package anywheresoftware.b4a.keywords;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	/** The wall clock when the phone started, so that Now moves with the phone's own clock. */
	private static final long BOOT = System.currentTimeMillis() - SystemClock.elapsedRealtime();

	public static long getNow() {
		return BOOT + SystemClock.elapsedRealtime();
	}

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern);
	}

	public static String Date(long ticks) {
		return dateFormat.format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new Date(ticks));
	}
}
