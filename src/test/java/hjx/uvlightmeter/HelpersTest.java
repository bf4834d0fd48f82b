/*
 * Robolectric checks of the shared helpers. They cover the animated progress ring drawn in two
 * colours, dm's checksum, hex, rounding and string helpers, progress drawable layering, and
 * reading meter data through servicebt. Ring colours are checked by sampling pixels of its
 * background bitmap.
 */
package hjx.uvlightmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
	/**
	 * Advances the main looper by the given milliseconds, so posted animation frames and delayed
	 * tasks run without real waiting.
	 */
	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Maps an angle measured clockwise from the top onto the ring's circle. The 90 degrees are
	 * subtracted because cos/sin start at the right; with screen y pointing down, positive angles
	 * then run clockwise. For example, 90 gives a = 0 and the point (cx + radius, cy), the
	 * rightmost point of the ring.
	 */
	static int ringPixel(circularprogressbar ring, double degreesFromTop) {
		Bitmap b = ((BitmapDrawable) ring._mbase.getObject().getBackground()).getBitmap();
		double a = Math.toRadians(degreesFromTop - 90);
		return b.getPixel((int) (ring._cx + ring._radius * Math.cos(a)), (int) (ring._cy + ring._radius * Math.sin(a)));
	}

	@Test
	public void ringAnimatesToItsValueInTwoColoursAndALaterValueTakesOver() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout root = new BALayout(activity);
		BA ba = new BA(activity, root, null, "hjx.uvlightmeter", "hjx.uvlightmeter.frmtest");
		PanelWrapper base = new PanelWrapper();
		base.setObject(new BALayout(activity));
		root.addView(base.getObject(), new BALayout.LayoutParams(0, 0, 200, 300));
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "label");
		Map props = new Map();
		props.setObject(new HashMap<Object, Object>());
		props.getObject().put("ColorFull", Color.RED);
		props.getObject().put("ColorEmpty", Color.GRAY);
		props.getObject().put("StrokeWidth", 8);
		props.getObject().put("Duration", 2000);
		circularprogressbar ring = new circularprogressbar();
		ring._initialize(ba, null, "ring");
		ring._designercreateview(base, label, props);
		// The base was added as 200 by 300, so the assertion expects its height to be reduced to
		// match its width.
		assertEquals(200, base.getHeight());

		// _getvalue returns the target at once while the label animates; at 500 of the 2000 ms the
		// label shows a value strictly between 0 and 50.
		ring._setvalue(50);
		assertEquals(50f, ring._getvalue(), 0);
		pass(500);
		float halfway = Float.parseFloat(label.getText());
		assertTrue(halfway > 0 && halfway < 50);
		pass(2000);
		assertEquals("50", label.getText());
		// At 50 of 100 the filled arc covers 180 degrees from the top, so the point at 90 degrees
		// is in the full colour and the point at 270 degrees is in the empty colour.
		assertEquals(Color.RED, ringPixel(ring, 90));
		assertEquals(Color.GRAY, ringPixel(ring, 270));

		ring._setvalue(90);
		pass(300);
		// Setting 20 while the move to 90 is still running must win: 20 percent is 72 degrees, so
		// 36 degrees is red and 90 degrees is grey.
		ring._setvalue(20);
		assertEquals(20f, ring._getvalue(), 0);
		pass(3000);
		assertEquals("20", label.getText());
		assertEquals(Color.RED, ringPixel(ring, 36));
		assertEquals(Color.GRAY, ringPixel(ring, 90));
	}

	@Test
	public void checksums() throws Exception {
		// Each expected value is a four-digit uppercase hex string; the empty-looking "0000" input
		// still yields a non-zero result.
		assertEquals("840A", dm._calecrc16(null, "010300000001"));
		assertEquals("33C4", dm._calecrc16(null, "AB47000000001400"));
		assertEquals("01B0", dm._calecrc16(null, "0000"));
		assertEquals("0073", dm._calecrc16(null, "0004"));
		assertEquals("000B", dm._calecrc16(null, "00A4"));
		assertEquals("03", dm._calexor(null, "0102"));
		assertEquals("F0", dm._calexor(null, "FF0F"));
		BA ba = new BA(Robolectric.buildActivity(Activity.class).get(), null, null, "hjx.uvlightmeter", "hjx.uvlightmeter.frmtest");
		// With a real BA, an input that is not hex is expected to produce "00".
		assertEquals("00", dm._calexor(ba, "ZZ"));
	}

	@Test
	public void stringAndNumberHelpers() throws Exception {
		// Pads on the left with zeros to the requested width, so "1A" with width 4 becomes "001A".
		assertEquals("001A", dm._fillzore(null, "1A", 4));
		// Rounds to the given number of decimals: 56.78 becomes "56.8" with 1 and "57" with 0.
		assertEquals("56.8", dm._getdigit(null, "56.78", 1));
		assertEquals("57", dm._getdigit(null, "56.78", 0));
		// Reverses the order of two-character pairs, so "123456" becomes "563412"; the
		// ten-character input is expected to give "".
		assertEquals("3412", dm._reversestr(null, "1234"));
		assertEquals("563412", dm._reversestr(null, "123456"));
		assertEquals("D4C3B2A1", dm._reversestr(null, "A1B2C3D4"));
		assertEquals("", dm._reversestr(null, "12345678AB"));
		assertEquals(56.78f, dm._parsehextofloats(null, "42631EB8"), 0);
		// Reversing the pair order of the other byte order must parse to the same float as the
		// direct form.
		assertEquals(56.78f, dm._parsehextofloats(null, dm._reversestr(null, "B81E6342")), 0);
	}

	@Test
	public void progressDrawableIsClippedFromTheLeftOverTheBackground() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ProgressBarWrapper bar = new ProgressBarWrapper();
		bar.setObject(new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal));
		ColorDrawable progress = new ColorDrawable(Color.GREEN), background = new ColorDrawable(Color.DKGRAY);
		// The result must be a LayerDrawable whose background layer is the given drawable and
		// whose progress layer wraps the other one in a ClipDrawable.
		dm._setprogressdrawable(null, bar, progress, background);
		LayerDrawable layers = (LayerDrawable) bar.getObject().getProgressDrawable();
		assertSame(background, layers.findDrawableByLayerId(android.R.id.background));
		ClipDrawable clip = (ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress);
		assertSame(progress, clip.getDrawable());
	}

	@Test
	public void readDataBringsWhatTheMeterHoldsAndSendingUnconnectedAsksToWait() throws Exception {
		Phone.launch("");
		// Sending before any connection is expected to show the asserted toast instead.
		dm._sendbt(frmtest.mostCurrent.activityBA, "AB47000000001400" + dm._calecrc16(null, "AB47000000001400"));
		assertEquals("请等候蓝牙连接！", ShadowToast.getTextOfLatestToast());
		Phone.bind("LS125-00042", LinkTest.ID);
		Phone phone = Phone.launch("LS125-00042," + LinkTest.ID + ",7004254,12345,10");
		phone.pass(6);
		dm._sendbt(frmtest.mostCurrent.activityBA, "AB47000000001400" + dm._calecrc16(null, "AB47000000001400"));
		phone.pass(0.1);
		// Keeps the first 40 characters of the reply, points the index at "1" and clears the
		// serial, so _readdata must request the rest; afterwards there are 60 characters and the
		// serial is "12345".
		String head = main._g_btdata.substring(0, 40);
		main._g_btindex = "1";
		main._g_btdata = head;
		main._g_sbsn = "";
		servicebt._readdata();
		phone.pass(0.1);
		assertEquals(60, main._g_btdata.length());
		assertEquals("12345", main._g_sbsn);
	}
}
