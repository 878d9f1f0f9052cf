/*
 * Builds a level mixing plain, reflecting and rotating reflecting walls with normal and relativity
 * platforms. Four coins are placed along the route. constructLevel replaces deadlyDepth after the
 * base setup and adds the structures before the coins.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.ReflectingWall;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level28 extends Level {

	public Level28() {
		super(Level.LEVEL29, 28, 12, 1, 2);
		this.buttonText = "28";

		this.scoreboardX = 220;
		this.scoreboardY = 700;

		this.threeStarTime = 400;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Follow the coins." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Placed after super.constructLevel so that this value replaces any deadlyDepth the base
		// call sets.
		this.deadlyDepth = 600;

		this.add(game, new Wall(75, 50, 90, 20, 350, 0, Wall.CORNER_MASK_BOTTOM));
		// The last argument is the literal 14, where the other walls in these levels use named
		// corner-mask constants, 0, or 15.
		this.add(game, new Wall(-110, -100, 0, 20, 320, 0, 14));
		this.add(game, new RelativityPlatform(-30, -100, 6, 0, 20, 1.5f));
		this.add(game, new Platform(0, -180, 5, 0, 20, 1.5f));
		this.add(game, new ReflectingWall(280, -250, 90, 20, 100, 0, 15));
		this.add(game, new ReflectingROTWall(350, -100, -90, 20, 100, 1.5f));
		this.add(game, new Platform(250, 180, 6, 0, 20, -1.5f));

		this.add(game, new Coin(80, 0));
		this.add(game, new Coin(40, -130));
		this.add(game, new Coin(230, 110));
		// This coin is 40 units along y from the reflecting wall at (280, -250).
		this.add(game, new Coin(280, -210));

	}

}
