/*
 * Robolectric checks of startup. A launch with no meter leaves the process runtime and servicebt
 * running, the Bluetooth globals at "none" and frmtest in front, and a bound meter is read back
 * from the database.
 */
package hjx.uvlightmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startsOnTheTestScreenWithNoMeterBound() throws Exception {
		Phone phone = Phone.launch("");
		assertNotNull(main.processBA);
		assertNotNull(servicebt.mostCurrent);
		assertEquals("none", main._g_btid);
		assertEquals("none", main._g_btname);
		assertTrue(phone.foreground() instanceof frmtest);
		assertEquals("未连接设备", phone.text("panelbtstate_labelstate"));
		assertEquals("退出", phone.text("labeltool4"));
	}

	@Test
	public void savedMeterIsReadBackFromTheBundledDatabase() throws Exception {
		Phone.newProcess();
		Phone.bind("LS125-00042", "A4:C1:38:00:00:42");
		// Resetting to "none" first proves that the asserted values come from the database and are
		// not left over from binding.
		main._g_btid = main._g_btname = "none";
		dm._loadmacfromdb(null);
		assertEquals("A4:C1:38:00:00:42", main._g_btid);
		assertEquals("LS125-00042", main._g_btname);
	}
}
