/*
 * Wraps MessageScreen with the given lines, the previous screen and an Ok label.
 */
package xaero.rotatenjump.gui;

public class HintScreen extends MessageScreen {

	public static String HINT_TITLE = "- Hint -";
	
	public HintScreen(String[] text, Gui previous) {
		super(text, "Ok", previous, false);
	}

}
