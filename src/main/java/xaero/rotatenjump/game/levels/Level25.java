/*
 * Builds a small level around a rotating reflecting wall. Its coin is boxed in by three plain
 * walls, and a platform is placed off to the side. The constructor sets the settings and hint, and
 * constructLevel adds the objects after the base setup.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level25 extends Level {

	public Level25() {
		super(Level.LEVEL26, 25, 3, 1, 1);
		this.buttonText = "25";

		this.scoreboardX = 140;
		this.scoreboardY = 600;

		this.threeStarTime = 340;

		this.hint = new String[] { HintScreen.HINT_TITLE, "The orange sides of the rotating", "wall are not reflective." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		// Like the coin, this wall sits at x 140.
		this.add(game, new ReflectingROTWall(140, -20, -90, 20, 100, 1.5f));

		this.add(game, new Wall(210, -20, 90, 20, 20, 0, Wall.CORNER_MASK_DEFAULT));

		this.add(game, new Platform(0, -160, 6, 0, 20, 1.5f));

		this.add(game, new Wall(140, 150, 90, 20, 80, 0, Wall.CORNER_MASK_RIGHT));

		// The walls at x 110 and 170 flank the coin at x 140, 30 on each side, and the wall at y
		// 150 lies 30 past the coin's y of 120.
		this.add(game, new Wall(110, 100, 0, 20, 80, 0, Wall.CORNER_MASK_BOTTOM));

		this.add(game, new Wall(170, 120, 0, 20, 40, 0, Wall.CORNER_MASK_BOTTOM));

		this.add(game, new Coin(140, 120));

	}

}
