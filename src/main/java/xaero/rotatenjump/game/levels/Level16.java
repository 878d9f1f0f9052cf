/*
 * Sets up the level labelled 16, which leads to LEVEL17, with a gravity hint. It places a platform
 * and a relativity platform side by side at y=50, two walls and one coin.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level16 extends Level {
	public Level16() {
		super(LEVEL17, 20, 3, 0, 2);
		buttonText = "16";
		scoreboardX = 0.0F;
		scoreboardY = 600.0F;
		threeStarTime = 600;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The gravity is always vertical",
				"on your screen."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new Platform(-50, 50, 6, 0, 20, -1.5F));
		add(game, new RelativityPlatform(50, 50, 6, 0, 20, -1.5F));
		add(game, new Wall(0, 85, 90, 20, 180, 0, Wall.CORNER_MASK_TOP));
		add(game, new Wall(100, 85, 0, 20, 180, 0, Wall.CORNER_MASK_DEFAULT));
		// The coin shares the relativity platform's x of 50 and sits 85 units further along y.
		add(game, new Coin(50, 135));
	}
}
