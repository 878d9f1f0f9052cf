/*
 * Defines level 4, a short level holding one coin and one accelerator. Of the levels in this
 * document, only this one sets mainPlatformVelocity, and it writes nothing to the Game's toggle
 * arrays.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.gui.HintScreen;

public class Level4 extends Level{
	
	public Level4() {
		super(Level.LEVEL5,4,3,0,0);
		buttonText="4";
		scoreboardX = 120;
		scoreboardY = 500;
		threeStarTime = 78;
		mainPlatformVelocity=1.5f;
		hint = new String[]{HintScreen.HINT_TITLE,"Hit the sparking part of the","accelerator (the knives)."};
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game,new Coin(-50,210));
		add(game,new Accelerator(-80,40,85,10));
	}
}
