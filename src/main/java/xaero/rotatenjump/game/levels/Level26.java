/*
 * Lays out a long level. It starts in a corridor of walls around the coin at (50, -20) and passes
 * a rotating reflecting wall to reach a column of platforms at x 330. From there it crosses back
 * to platforms at x 0 and -100. The constructor sets the settings and hint, and constructLevel
 * adds every object after the base setup.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level26 extends Level {

	public Level26() {
		super(Level.LEVEL27, 26, 15, 1, 2);
		this.buttonText = "26";

		this.scoreboardX = 140;
		this.scoreboardY = 600;

		this.threeStarTime = 650;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Where you land on the", "rotating wall (to rotate it)",
				"is important." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		this.add(game, new Coin(50, -20));

		this.add(game, new Wall(-50, -20, 0, 20, 130, 0, Wall.CORNER_MASK_LEFT));
		// These two walls sit at y 35 and -75, 55 either side of y -20, which is shared by the
		// first coin, the platform and the rotating wall.
		this.add(game, new Wall(55, 35, 90, 20, 190, 0, Wall.CORNER_MASK_BOTTOM));
		this.add(game, new Wall(55, -75, 90, 20, 190, 0, Wall.CORNER_MASK_BOTTOM));
		this.add(game, new Platform(100, -20, 5, 0, 20, -1.5f));
		this.add(game, new ReflectingROTWall(200, -20, -135, 20, 100, 1.5f));

		this.add(game, new Wall(270, -20, 0, 20, 130, 0, Wall.CORNER_MASK_DEFAULT));
		this.add(game, new Wall(200, 250, 0, 20, 300, 0, Wall.CORNER_MASK_DEFAULT));
		this.add(game, new Platform(250, -135, 5, 0, 20, -1.5f));

		this.add(game, new Coin(290, -103));
		// The platforms in the x 330 column sit at y -70, 40 and 150, 110 apart each time. The
		// coin at y 95 is halfway between the upper two.
		this.add(game, new Platform(330, -70, 6, 0, 20, -1.5f));
		this.add(game, new Coin(305, -5));

		this.add(game, new Platform(330, 40, 6, 0, 20, -1.5f));

		this.add(game, new Coin(330, 95));
		this.add(game, new Platform(330, 150, 6, 0, 20, -1.5f));

		this.add(game, new Platform(270, 260, 5, 0, 20, -1.5f));
		this.add(game, new Platform(0, 250, 6, 0, 20, 1.5f));

		this.add(game, new Coin(70, 300));
		this.add(game, new Katana(160, -100, -90, 0));

		// This platform and the one below share x -100 and sit 110 apart.
		this.add(game, new Platform(-100, 200, 6, 0, 20, 1.5f));
		this.add(game, new Platform(-100, 90, 6, 0, 20, 1.5f));

	}

}
