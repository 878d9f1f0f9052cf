/*
 * Builds a mostly symmetric level arranged around the point (150, 130), which constructLevel
 * stores in depthPointX and depthPointY. It does this after the base setup and then sets
 * deadlyDepth. Coins, platforms, reflecting walls and plain walls are then added in pairs placed
 * the same distance either side of that point.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingWall;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level24 extends Level {

	public Level24() {
		super(Level.LEVEL25, 24, 15, 1, 1);
		this.buttonText = "24";

		this.scoreboardX = 300;
		this.scoreboardY = 800;

		this.threeStarTime = 650;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Upside-down." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Set after super.constructLevel, so these values replace any that the base call assigns.
		this.depthPointX = 150;
		this.depthPointY = 130;
		this.deadlyDepth = 400;

		// These two coins sit at y 130 minus 195 and 130 plus 195. The third coin, at -170, breaks
		// the pattern.
		this.add(game, new Coin(150, -65));
		this.add(game, new Coin(150, 325));
		this.add(game, new Coin(150, -170));

		this.add(game, new Coin(120, 130));
		this.add(game, new Coin(180, 130));

		this.add(game, new Platform(300, -20, 5, 0, 20, 1.5f));
		this.add(game, new Platform(0, 280, 4, 0, 20, 1.5f));
		this.add(game, new RelativityPlatform(300, 280, 6, 0, 20, 1.5f));
		this.add(game, new Platform(100, -170, 5, 0, 20, 1.5f));
		this.add(game, new ReflectingWall(150, 130, 0, 20, 250, 0, 15));

		// These walls sit at x 150 minus 170 and 150 plus 170, and they use the bottom and top
		// corner masks.
		this.add(game, new Wall(-20, 130, 90, 20, 140, 0, Wall.CORNER_MASK_BOTTOM));
		this.add(game, new Wall(320, 130, 90, 20, 140, 0, Wall.CORNER_MASK_TOP));

		// The reflecting walls sit at y 130 minus 225 and 130 plus 225.
		this.add(game, new ReflectingWall(150, -95, 90, 20, 200, 0, 15));
		this.add(game, new ReflectingWall(150, 355, 90, 20, 200, 0, 15));

		this.add(game, new Wall(-20, 355, 90, 20, 140, 0, 0));
		this.add(game, new Wall(320, 355, 90, 20, 140, 0, 0));

		// These outer walls sit at x 150 minus 250 and 150 plus 250.
		this.add(game, new Wall(-100, 120, 0, 20, 490, 0, Wall.CORNER_MASK_DEFAULT));
		this.add(game, new Wall(400, 120, 0, 20, 490, 0, Wall.CORNER_MASK_DEFAULT));
		this.add(game, new RelativityPlatform(200, -170, 6, 0, 20, -1.5f));

	}
}
