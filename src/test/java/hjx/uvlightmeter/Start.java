package hjx.uvlightmeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -q test -Dtest=Start [-Dmeter="NAME,ID,PARTNUMBER,SERIAL,READING;..."] [-Dtaps="..."].
 * Launches the app as the launcher does, plays the taps, prints the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Phone phone = Phone.launch(System.getProperty("meter", ""));
		for (String step : System.getProperty("taps", "").split(","))
			if (!step.trim().isEmpty())
				phone.play(step.trim());
		System.out.println(phone.screen());
		if (phone.foreground() != null)
			phone.screenshot("target/screen.png");
	}
}
