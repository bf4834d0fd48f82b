// Stand-in for B4A's File: the app's files dir and its assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * For DirAssets this tests a file path, not the assets, unlike B4A's File.Exists.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = dirSource.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileSource)
				: new FileInputStream(new java.io.File(dirSource, fileSource));
		try (InputStream from = in; OutputStream to = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			byte[] buffer = new byte[8192];
			for (int n; (n = from.read(buffer)) > 0;)
				to.write(buffer, 0, n);
		}
	}
}
