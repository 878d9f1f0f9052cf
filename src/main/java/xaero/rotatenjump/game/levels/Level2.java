/*
 * Sets this level's fixed settings in the constructor, and in constructLevel fills the given Game
 * with one coin and two platforms once the base setup has run.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.gui.HintScreen;

public class Level2 extends Level {
	
	public Level2() {
		super(Level.LEVEL3, 2, 3, 0, 0);
		this.buttonText = "2";

		this.scoreboardX = -500;
		this.scoreboardY = 0;

		this.threeStarTime = 180;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Ignoring one of the platforms", "makes this level easier." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		this.add(game, new Coin(120, 0));

		// The two platforms share every argument except their position and the third value, which
		// is 5 here and 6 below.
		this.add(game, new Platform(240, -20, 5, 0, 20, -1.5f));
		this.add(game, new Platform(120, -80, 6, 0, 20, -1.5f));
	}

}
