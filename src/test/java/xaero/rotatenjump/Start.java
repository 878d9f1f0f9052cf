package xaero.rotatenjump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.gui.AppDriver;

/**
 * The start command (see README): launches the app and prints the screen after the start and
 * after each input of -Dtaps, separated by spaces: "x,y" (a tap in screen pixels), "back",
 * "drag:x,y,dx,dy" or "pinch:x,y". An input that ends the process prints its exit status.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		final AppDriver app = new AppDriver();
		System.out.println(app.screenName());
		app.settle();
		System.out.println(app.screenName());
		String taps = System.getProperty("taps", "").trim();
		for (final String input : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			int status = AppDriver.exitStatus(new Runnable() {
				@Override
				public void run() {
					String[] v = input.replaceFirst("^\\w+:", "").split(",");
					if (input.equals("back")) {
						app.back();
					} else if (input.startsWith("drag:")) {
						app.drag(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]), Float.parseFloat(v[3]));
						app.frames(60);
					} else if (input.startsWith("pinch:")) {
						app.pinch(Float.parseFloat(v[0]), Float.parseFloat(v[1]));
					} else {
						app.tap(Float.parseFloat(v[0]), Float.parseFloat(v[1]));
					}
				}
			});
			if (status != -1) {
				System.out.println("exit " + status);
				return;
			}
			System.out.println(app.screenName());
		}
	}
}
