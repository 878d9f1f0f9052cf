/*
 * Message screen with a fixed "Got it!" button that holds the game paused while shown. init
 * increments the pause counter and onClose decrements it, so overlapping pauses stack.
 */
package xaero.rotatenjump.gui;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameView;

public class TutorialScreen extends MessageScreen{

	public TutorialScreen(String[] lines, Gui previousGui) {
		super(lines,"Got it!",previousGui,true);
	}
	
	@Override
	public void init(GameProcess gameProcess) {
		gameProcess.gamePaused++;
		super.init(gameProcess);
	}
	
	@Override
	public void onClose() {
		GameView.instance.gameProcess.gamePaused--;
		
	}
	
}
