/*
 * Sets up the level labelled 18, which leads to LEVEL19, with a main platform velocity of 1.5 and
 * a gravity hint. It then places three walls, a relativity platform, three platforms and a coin.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level18 extends Level {
	public Level18() {
		super(LEVEL19, 17, 3, 0, 1);
		buttonText = "18";
		scoreboardX = -40.0F;
		scoreboardY = 300.0F;
		threeStarTime = 300;
		mainPlatformVelocity = 1.5F;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The gravity is always vertical",
				"on your screen."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new Wall(-150, -40, 0, 20, 60, 0, Wall.CORNER_MASK_TOP));
		add(game, new RelativityPlatform(-80, -30, 6, 0, 20, -1.5F));
		add(game, new Wall(70, -40, 0, 20, 60, 0, Wall.CORNER_MASK_TOP));
		add(game, new Wall(-40, -80, 90, 20, 240, 0, Wall.CORNER_MASK_LEFT));
		// The three platforms share y=-230 and sit 80 apart at x=-120, -40 and 40. The coin at
		// x=-40 lines up with the middle one.
		add(game, new Platform(-40, -230, 5, 0, 20, 1.5F));
		add(game, new Platform(40, -230, 6, 0, 20, 1.5F));
		add(game, new Platform(-120, -230, 4, 0, 20, 1.5F));
		add(game, new Coin(-40, -150));
	}
}
