/*
 * Checks the three tools at the bottom of the screens through the Phone harness. Tapping a tool
 * opens its screen from any screen, and tapping the current screen's own tool keeps the same
 * activity in front. The exit tool closes every screen and ends a live meter link. Back on the
 * test screen shows a message instead of leaving, and Back from the other screens returns to it.
 */
package hjx.uvlightmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * TOOLS[i] is the text tapped to bring up SCREENS[i], so the two arrays must stay in the same
	 * order.
	 */
	static final String[] TOOLS = {"测试", "蓝牙", "关于"};
	static final Class<?>[] SCREENS = {frmtest.class, frmbt.class, frminfo.class};

	@Test
	public void eachToolOpensItsScreenAndAScreensOwnToolDoesNothing() throws Exception {
		Phone phone = Phone.launch("");
		// Every from/to pair taps from first, so the nine pairs open each screen from each of the
		// three screens, including itself.
		for (int from = 0; from < 3; from++) {
			for (int to = 0; to < 3; to++) {
				phone.play(TOOLS[from]);
				Activity current = phone.foreground();
				assertTrue(SCREENS[from].isInstance(current));
				phone.play(TOOLS[to]);
				assertTrue(SCREENS[to].isInstance(phone.foreground()));
				// The screen's own tool must leave the very same instance in front, not start a
				// fresh copy.
				if (to == from)
					assertSame(current, phone.foreground());
			}
		}
	}

	@Test
	public void exitDisconnectsAndClosesEveryScreen() throws Exception {
		for (String screen : TOOLS) {
			// The meter is bound and placed again for each screen, because every launch starts a
			// new process.
			Phone.bind("LS125-00042", LinkTest.ID);
			Phone phone = Phone.launch("LS125-00042," + LinkTest.ID + ",7004254,12345,10");
			// Six seconds give the service time to connect, so the test knows a link was up before
			// exit.
			phone.pass(6);
			assertTrue(servicebt._connected);
			phone.play(screen);
			phone.play("退出");
			assertNull(phone.foreground());
			assertFalse(servicebt._connected);
		}
	}

	@Test
	public void backStaysOnTheTestScreenAndLeadsBackToIt() throws Exception {
		Phone phone = Phone.launch("");
		Activity test = phone.foreground();
		phone.play("back");
		assertSame(test, phone.foreground());
		AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(message.isShowing());
		// The text is the message the app shows for Back on the test screen.
		assertEquals("请点击界面底部“退出”图标退出程序", shadowOf(message).getMessage());
		message.dismiss();
		for (String screen : new String[] {"蓝牙", "关于"}) {
			phone.play(screen);
			phone.play("back");
			assertTrue(phone.foreground() instanceof frmtest);
		}
	}
}
