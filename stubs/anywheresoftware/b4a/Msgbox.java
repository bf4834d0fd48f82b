// Stand-in for B4A's Msgbox: the message dialog that a module shows.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	static AlertDialog visible;

	/**
	 * Returns at once, unlike B4A's modal Msgbox, which waits.
	 */
	public static void show(BA ba, CharSequence message, CharSequence title) {
		dismiss(false);
		visible = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void dismiss(boolean onPause) {
		if (visible != null && visible.isShowing()) {
			isDismissing = true;
			visible.dismiss();
		}
		visible = null;
	}
}
