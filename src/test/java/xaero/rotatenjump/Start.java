package xaero.rotatenjump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.gui.AppDriver;

/**
 * The start command (see README): launches the app and prints the screen after the start and
 * after each tap of -Dtaps ("x,y" in screen pixels or "back", separated by spaces).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		AppDriver app = new AppDriver();
		System.out.println(app.screenName());
		app.settle();
		System.out.println(app.screenName());
		String taps = System.getProperty("taps", "").trim();
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			if (tap.equals("back")) {
				app.back();
			} else {
				String[] xy = tap.split(",");
				app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			System.out.println(app.screenName());
		}
	}
}
