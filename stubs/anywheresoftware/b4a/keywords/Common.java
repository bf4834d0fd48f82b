// Stand-in for B4A's Common: the keywords that generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.text.NumberFormat;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static Colors Colors;
	public static KeyCodes KeyCodes;
	public static Bit Bit;
	public static DateTime DateTime;

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).getLastException();
	}

	/** Calls the sub of an activity or service module after the current message. A service that is not running is started first. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				Class<?> cls = (Class<?>) component;
				try {
					BA target = (BA) cls.getField("processBA").get(null);
					if (target == null || (Service.class.isAssignableFrom(cls) && target.service == null)) {
						StartService(ba, cls);
						BA.handler.postDelayed(this, 100);
						return;
					}
					target.raiseEvent(null, sub);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private static Intent intentOf(BA ba, Object component) throws ClassNotFoundException {
		Class<?> cls = component instanceof Class ? (Class<?>) component
				: Class.forName(ba.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
		return new Intent(BA.applicationContext, cls);
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent = intentOf(ba, activity);
		Context context = ba.currentContext();
		if (!(context instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.startService(intentOf(ba, service));
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/**
	 * This stub shows the dialog and returns at once, unlike B4A's Msgbox, which is modal and
	 * waits for the user to close it.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(ba, message, title);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static double Round2(double number, int decimalPlaces) {
		double shift = Math.pow(10, decimalPlaces);
		return Math.round(number * shift) / shift;
	}

	public static double Abs(double number) {
		return Math.abs(number);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	/** Formats value as "$MinInts.MaxFractions{value}$" would. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		String[] parts = format.split("\\.");
		NumberFormat nf = NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(Integer.parseInt(parts[0]));
		nf.setMaximumFractionDigits(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
		return nf.format(BA.ObjectToNumber(value));
	}
}
