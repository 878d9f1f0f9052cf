/*
 * Sets up the level labelled 19, which leads to LEVEL20, with a four-line hint about landing on
 * the relativity platform. It sets depthPointX, depthPointY and deadlyDepth, then lays out two
 * relativity platforms, six platforms, seven coins and three walls.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level19 extends Level {
	public Level19() {
		super(LEVEL20, 18, 21, 0, 1);
		buttonText = "19";
		scoreboardX = 0.0F;
		scoreboardY = -400.0F;
		threeStarTime = 700;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The way you land on the",
				"relativity platform determines", "the trajectory shape of the",
				"next jump."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		this.depthPointX = 200;
		this.depthPointY = 20;
		this.deadlyDepth = 400;
		add(game, new RelativityPlatform(80, -20, 6, 0, 20, 1.5F));
		add(game, new Wall(150, 60, 90, 20, 420, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(150, -20, 0, 20, 140, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Platform(220, 0, 5, 0, 20, 1.5F));
		// The coins at x=295 and 445 sit midway between the platforms at x=220, 370 and 520.
		add(game, new Coin(295, -20));
		add(game, new Platform(370, 0, 6, 0, 20, 1.5F));
		add(game, new Coin(445, -20));
		add(game, new Platform(520, 0, 5, 0, 20, -1.5F));
		add(game, new Wall(405, -100, 90, 20, 300, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Coin(445, 70));
		add(game, new RelativityPlatform(370, 160, 6, 0, 20, -1.5F));
		// The return row at y=140 has platforms 120 apart at x=250, 130 and 10, each with a coin
		// 50 lower at y=90.
		add(game, new Coin(250, 90));
		add(game, new Platform(250, 140, 5, 0, 20, -1.5F));
		add(game, new Coin(130, 90));
		add(game, new Platform(130, 140, 6, 0, 20, -1.5F));
		add(game, new Coin(10, 90));
		add(game, new Platform(10, 140, 6, 0, 20, -1.5F));
		add(game, new Coin(-100, 60));
	}
}
