/*
 * Sets up the level labelled 10, which leads to LEVEL11, with a main platform velocity of 1.5 and
 * a one-line hint. It then adds a rotating-on-touch wall, four walls, one coin and an accelerator.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.RotatingOnTouchWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level10 extends Level {
	public Level10() {
		super(LEVEL11, 11, 3, 0, 1);
		buttonText = "10";
		scoreboardX = 500.0F;
		scoreboardY = 250.0F;
		threeStarTime = 250;
		mainPlatformVelocity = 1.5F;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The vertical wall is important."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new RotatingOnTouchWall(-95, 220, 0, 20, 300, 1));
		// Only this wall passes the single CORNER_TOP_LEFT_BIT constant; the other walls use
		// CORNER_MASK_DEFAULT.
		add(game, new Wall(75, 145, 0, 20, 190, 0, Wall.CORNER_TOP_LEFT_BIT));
		add(game, new Coin(65, 270));
		add(game, new Wall(95, 270, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(75, 335, 0, 20, 70, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(10, 40, 90, 20, 150, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Accelerator(-95, -10, 90, 10));
	}
}
