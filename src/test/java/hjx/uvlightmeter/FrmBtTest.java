/*
 * Robolectric tests of the Bluetooth screen. A scan lists only LS meters and ends on its own;
 * binding saves the meter and connects to it; unbinding asks for confirmation and only then
 * forgets the meter and disconnects.
 */
package hjx.uvlightmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrmBtTest {
	/**
	 * The entries are separated by semicolons and their fields by commas, each starting with a
	 * name and an id. The third name does not start with LS, and the first test expects it to be
	 * left out of the list.
	 */
	static final String METERS = "LS125-00042,A4:C1:38:00:00:42,7004254,12345,10;LS127-00007,A4:C1:38:00:00:07,5632127,7,20;"
			+ "PHONE-12345,11:22:33:44:55:66,1,1,1";

	static Phone search() throws Exception {
		Phone phone = Phone.launch(METERS);
		phone.play("蓝牙");
		phone.play("搜索");
		return phone;
	}

	@Test
	public void searchListsLsMetersOnlyUntilItEnds() throws Exception {
		Phone phone = search();
		assertEquals("正在搜索设备", phone.text("panelbtstate_labelstate"));
		assertNotNull(phone.find("LS125-00042  A4:C1:38:00:00:42  -60"));
		assertNotNull(phone.find("LS127-00007  A4:C1:38:00:00:07  -60"));
		assertNull(phone.find("PHONE-12345"));
		// Advances the fake clock far enough for the scan to stop on its own without any user
		// action.
		phone.pass(19);
		assertFalse(servicebt._scanning);
		assertEquals("搜索结束", phone.text("panelbtstate_labelstate"));
	}

	@Test
	public void bindingSavesTheMeterAndConnectsToIt() throws Exception {
		Phone phone = search();
		phone.play("LS127-00007");
		phone.pass(4);
		assertTrue(phone.foreground() instanceof frmtest);
		assertEquals("LS127B", phone.text("panelbtstate_labelnoval"));
		// Clears the globals before reading the database, so the assertions show that binding
		// stored this meter.
		main._g_btid = main._g_btname = "none";
		dm._loadmacfromdb(null);
		assertEquals("A4:C1:38:00:00:07", main._g_btid);
		assertEquals("LS127-00007", main._g_btname);
		phone.play("蓝牙");
		assertEquals("已连接设备", phone.text("panelbtstate_labelstate"));
		assertNotNull(phone.find("LS127-00007  A4:C1:38:00:00:07"));
	}

	@Test
	public void unbindingAsksFirstThenForgetsTheMeter() throws Exception {
		Phone.bind("LS127-00007", "A4:C1:38:00:00:07");
		Phone phone = Phone.launch(METERS);
		phone.play("蓝牙");
		phone.play("LS127-00007");
		// Cancelling the confirmation must leave the binding untouched, which is why _g_btid still
		// holds the meter afterwards.
		phone.play("取消");
		assertNull(phone.find("确定"));
		assertEquals("A4:C1:38:00:00:07", main._g_btid);
		phone.play("LS127-00007");
		phone.play("确定");
		assertFalse(servicebt._connected);
		assertEquals("未连接设备", phone.text("panelbtstate_labelstate"));
		assertNull(phone.find("LS127-00007"));
		dm._loadmacfromdb(null);
		assertEquals("none", main._g_btid);
		assertEquals("none", main._g_btname);
		// After unbinding, a new scan must list the meter again as an unbound device.
		phone.play("搜索");
		assertNotNull(phone.find("LS127-00007  A4:C1:38:00:00:07  -60"));
	}
}
