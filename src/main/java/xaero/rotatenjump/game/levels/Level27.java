/*
 * Builds a level in which the player passes between two rotating reflecting walls. The walls
 * mirror each other in angle and in their last argument. The constructor sets mainPlatformVelocity
 * along with the usual settings. constructLevel replaces deadlyDepth after the base setup, then
 * adds the walls, platforms, an accelerator and three coins.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level27 extends Level {

	public Level27() {
		super(Level.LEVEL28, 27, 9, 1, 2);
		this.buttonText = "27";

		this.scoreboardX = 140;
		this.scoreboardY = 600;

		this.threeStarTime = 700;

		// Set in the constructor rather than in constructLevel, so the value is already in place
		// before constructLevel runs.
		this.mainPlatformVelocity = 1.5f;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Two reflections in a row." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Assigned after super.constructLevel, so it replaces any deadlyDepth the base call sets.
		this.deadlyDepth = 600;

		this.add(game, new Coin(120, -20));

		this.add(game, new Wall(80, -130, 0, 20, 300, 0, Wall.CORNER_MASK_BOTTOM));
		this.add(game, new Wall(80, 30, 90, 20, 300, 0, Wall.CORNER_MASK_DEFAULT));

		this.add(game, new Platform(160, -20, 4, 0, 20, -1.5f));
		this.add(game, new Platform(260, -20, 6, 0, 20, -1.5f));

		// The pair sits at x 0 and 160, mirrored about x 80, with their angles and last arguments
		// negated. The platform below is placed at that centre x of 80.
		this.add(game, new ReflectingROTWall(0, -330, 90, 20, 100, -1.5f));
		this.add(game, new ReflectingROTWall(160, -330, -90, 20, 100, 1.5f));

		this.add(game, new Platform(80, -400, 6, 0, 20, 1.5f));

		this.add(game, new Platform(-100, -20, 6, 0, 20, 1.5f));
		this.add(game, new Platform(-50, -430, 6, 0, 20, 1.5f));

		// The accelerator shares its position (-100, -430) with the x of the platform at -100 and
		// the y of the platform at -430.
		this.add(game, new Accelerator(-100, -430, 90, 20));
		this.add(game, new Coin(0, -400));
		this.add(game, new Coin(-100, -225));

	}

}
