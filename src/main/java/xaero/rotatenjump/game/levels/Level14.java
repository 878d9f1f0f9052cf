/*
 * Sets up the level labelled 14, which leads to LEVEL15, with a gravity hint. It then sets
 * deadlyDepth to 500 and adds a relativity platform, one wall and a single coin.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level14 extends Level {
	public Level14() {
		super(LEVEL15, 14, 3, 0, 1);
		buttonText = "14";
		scoreboardX = 0.0F;
		scoreboardY = -500.0F;
		threeStarTime = 250;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The gravity is always vertical",
				"on your screen."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Only deadlyDepth is changed here; depthPointX and depthPointY keep the values the base
		// setup leaves.
		deadlyDepth = 500;
		add(game, new RelativityPlatform(0, -120, 6, 0, 20, -1.5F));
		add(game, new Wall(-140, -190, 90, 20, 300, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Coin(0, -240));
	}
}
