/*
 * Sets up the level labelled 12, which leads to LEVEL13, with a one-line hint. It then adds a
 * rotating-on-touch wall, two walls, two coins and one platform.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RotatingOnTouchWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level12 extends Level {
	public Level12() {
		super(LEVEL13, 12, 6, 0, 2);
		buttonText = "12";
		scoreboardX = 0.0F;
		scoreboardY = 700.0F;
		threeStarTime = 680;
		hint = new String[] {
				HintScreen.HINT_TITLE, "Every platform is important here."
		};
	}
	@Override
	public void constructLevel(Game game) {
		// The base setup runs first, so the objects below are added after whatever it creates.
		super.constructLevel(game);
		add(game, new RotatingOnTouchWall(30, 120, 45, 20, 200, 1.5F));
		add(game, new Wall(-110, 180, 0, 20, 160, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(-155, 250, 90, 20, 70, 0, Wall.CORNER_MASK_TOP));
		add(game, new Coin(-110, 310));
		add(game, new Coin(-60, 270));
		add(game, new Platform(-110, 50, 5, 0, 20, -1.5F));
	}
}
