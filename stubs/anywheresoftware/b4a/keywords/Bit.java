// Stand-in for B4A's Bit: bitwise operations and hex text.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Xor(int a, int b) {
		return a ^ b;
	}

	public static int UnsignedShiftRight(int n, int shift) {
		return n >>> shift;
	}

	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}

	public static String ToHexString(int n) {
		return Integer.toHexString(n);
	}
}
