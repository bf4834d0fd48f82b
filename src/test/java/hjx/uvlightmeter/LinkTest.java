/*
 * Robolectric tests of the meter link, built on a simulated LsMeter that is bound and placed
 * before launch. They cover identification and readings, statistics reset, reconnecting after a
 * disconnect, Bluetooth being turned on, rejected part numbers, checksum and probe errors,
 * rounding, the display ceiling, and disconnecting when the meter stays silent.
 */
package hjx.uvlightmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meter.LsMeter;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {
	static final String ID = "A4:C1:38:00:00:42";

	/** Starts the app with this meter in range and bound, and lets it connect. */
	static Phone connect(LsMeter meter) throws Exception {
		Phone.newProcess();
		Phone.bind(meter.name, meter.id);
		meter.place();
		Phone phone = Phone.launch();
		phone.pass(6);
		return phone;
	}

	/**
	 * Every test meter shares one name, ID and serial 12345; only the part number and the reading
	 * vary.
	 */
	static LsMeter meter(int partNumber, float reading) {
		return new LsMeter("LS125-00042", ID, partNumber, 12345, reading);
	}

	@Test
	public void boundMeterIsFoundIdentifiedAndRead() throws Exception {
		Phone phone = connect(meter(7004254, 56.78f));
		assertEquals("连接成功", phone.text("panelbtstate_labelstate"));
		assertEquals("LS125-UVC", phone.text("panelbtstate_labelnoval"));
		assertEquals("12345", phone.text("panelbtstate_labelsnval"));
		assertEquals("uW/c㎡", phone.text("paneltest2_labelunitval"));
		assertEquals("56.8", phone.text("paneltest2_labelpowerval"));
		assertEquals("56.8", phone.text("paneltest1_labelmaxval"));
		assertEquals("56.8", phone.text("paneltest1_labelminval"));
		assertEquals("56.8", phone.text("paneltest1_labelavgval"));
		assertTrue(phone.text("paneltest2_labelnowval").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void resetClearsTheStatisticsAndFreshValuesFollow() throws Exception {
		LsMeter meter = meter(7004254, 10);
		Phone phone = connect(meter);
		// Readings of 10 and then 30 give a maximum of 30 and a minimum of 10; after reset, "----"
		// is shown until a new value of 20 arrives and fills the maximum, minimum and average.
		meter.reading = 30;
		phone.pass(1);
		assertEquals("30", phone.text("paneltest1_labelmaxval"));
		assertEquals("10", phone.text("paneltest1_labelminval"));
		phone.find("btnreset").performClick();
		assertEquals("----", phone.text("paneltest1_labelmaxval"));
		assertEquals("----", phone.text("paneltest2_labelpowerval"));
		meter.reading = 20;
		phone.pass(1.5);
		assertEquals("20", phone.text("paneltest1_labelmaxval"));
		assertEquals("20", phone.text("paneltest1_labelminval"));
		assertEquals("20", phone.text("paneltest1_labelavgval"));
	}

	@Test
	public void lostMeterBringsUpTheReconnectPanelAndIsFoundAgain() throws Exception {
		LsMeter meter = meter(7004254, 56.78f);
		Phone phone = connect(meter);
		// Takes the meter out of range and waits, so the reconnect panel appears; bringing it back
		// and pressing the panel's button must close the panel and reconnect.
		phone.play("off LS125-00042");
		phone.pass(8);
		assertEquals("设备已经断开", phone.text("panelmemureconnect_labeltitle"));
		assertEquals("设备已经断开", phone.text("panelbtstate_labelstate"));
		phone.play("on LS125-00042");
		phone.play("重新连接");
		phone.pass(2);
		assertNull(phone.text("panelmemureconnect_labeltitle"));
		assertEquals("连接成功", phone.text("panelbtstate_labelstate"));
		assertEquals("LS125-UVC", phone.text("panelbtstate_labelnoval"));
	}

	@Test
	public void bluetoothThatIsOffIsSwitchedOnAndTheScanGoesOn() throws Exception {
		// With the adapter disabled before launch, the app is expected to enable it and still
		// connect.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		Phone phone = connect(meter(7004254, 56.78f));
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals("连接成功", phone.text("panelbtstate_labelstate"));
	}

	@Test
	public void unknownPartNumberIsNotRead() throws Exception {
		Phone phone = connect(meter(1234567, 56.78f));
		assertEquals("仪器型号不匹配", phone.text("panelbtstate_labelnoval"));
		assertEquals("0.0", phone.text("paneltest2_labelpowerval"));
	}

	@Test
	public void infoFrameWithABadChecksumIsNotRead() throws Exception {
		// Flips the lowest bit of byte 27 in frames whose second byte is 0x47, so that frame's
		// checksum fails and no reading is shown.
		Phone phone = connect(new LsMeter("LS125-00042", ID, 7004254, 12345, 56.78f) {
			@Override
			protected void send(byte[] frame) {
				if (frame[1] == 0x47)
					frame[27] ^= 1;
				super.send(frame);
			}
		});
		assertEquals("仪器无生产信息", phone.text("panelbtstate_labelnoval"));
		assertEquals("0.0", phone.text("paneltest2_labelpowerval"));
	}

	@Test
	public void probeFaultIsShown() throws Exception {
		LsMeter meter = meter(7004254, 56.78f);
		// With the probe flag set, the model label shows the error text and the power stays at
		// "0.0".
		meter.probeFault = true;
		Phone phone = connect(meter);
		assertEquals("探头异常", phone.text("panelbtstate_labelnoval"));
		assertEquals("0.0", phone.text("paneltest2_labelpowerval"));
	}

	@Test
	public void wholeNumberUnitRoundsReadings() throws Exception {
		// This part number switches to the second unit and whole numbers, so 56.78 is shown as
		// "57".
		Phone phone = connect(meter(7002395, 56.78f));
		assertEquals("LS125-UVALED", phone.text("panelbtstate_labelnoval"));
		assertEquals("mW/c㎡", phone.text("paneltest2_labelunitval"));
		assertEquals("57", phone.text("paneltest2_labelpowerval"));
	}

	@Test
	public void readingAboveTheCeilingShowsTheCeiling() throws Exception {
		// A reading of 1234567 is shown as 999999.9, both as the current value and as the maximum.
		Phone phone = connect(meter(7004254, 1234567));
		assertEquals("999999.9", phone.text("paneltest2_labelpowerval"));
		assertEquals("999999.9", phone.text("paneltest1_labelmaxval"));
	}

	@Test
	public void meterThatNeverAnswersIsDisconnectedAfterTenRequests() throws Exception {
		final int[] requests = {0};
		// The write override counts requests and never passes them on, so the meter never answers;
		// the link must give up after exactly 10 requests and disconnect.
		Phone phone = connect(new LsMeter("LS125-00042", ID, 7004254, 12345, 56.78f) {
			@Override
			public void write(byte[] data) {
				requests[0]++;
			}
		});
		assertEquals(10, requests[0]);
		assertFalse(servicebt._connected);
		assertEquals("", phone.text("panelbtstate_labelnoval"));
	}
}
