// Stand-in for B4A's Gravity: Android's gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int LEFT = android.view.Gravity.LEFT;
	public static final int CENTER = android.view.Gravity.CENTER;
}
