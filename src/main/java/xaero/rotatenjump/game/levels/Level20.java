/*
 * Sets up a level whose constructor holds its fixed settings and a one-line hint. constructLevel
 * runs the base setup, changes deadlyDepth, then adds a wall, two coins and a relativity platform
 * to the Game.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level20 extends Level {

	public Level20() {
		super(Level.LEVEL21, 19, 6, 0, 2);
		this.buttonText = "20";

		this.scoreboardX = 125;
		this.scoreboardY = 600;

		this.threeStarTime = 400;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Use the wall at an angle." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Assigned after super.constructLevel, so any deadlyDepth the base call sets is replaced
		// for this level.
		this.deadlyDepth = 400;

		this.add(game, new Wall(125, -40, 90, 20, 150, 0, Wall.CORNER_MASK_DEFAULT));
		// The coins sit at x 100 and 150, 25 either side of the wall's x of 125.
		this.add(game, new Coin(100, 20));
		this.add(game, new Coin(150, -100));
		this.add(game, new RelativityPlatform(250, -20, 6, 0, 20, 1.5f));

	}

}
