// Stand-in for B4A's Colors: the named colours (ARGB).
package anywheresoftware.b4a.keywords.constants;

/**
 * Fewer colours than B4A's Colors, which also has Blue.
 */
public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Transparent = 0;
	public static final int Red = 0xFFFF0000;
	public static final int Green = 0xFF00FF00;
	public static final int Yellow = 0xFFFFFF00;
	public static final int Cyan = 0xFF00FFFF;
	public static final int Magenta = 0xFFFF00FF;
}
