/*
 * Builds a long level labelled 11, which leads to LEVEL12. It has a row of coins and
 * rotating-on-touch walls at y=-20, then a column of platforms at x=680 followed by an
 * accelerator. A second row at y=180 ends in a platform column at x=2110.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RotatingOnTouchWall;
import xaero.rotatenjump.gui.HintScreen;

public class Level11 extends Level {
	public Level11() {
		super(LEVEL12, 10, 27, 0, 1);
		buttonText = "11";
		// The scoreboard x of 2110 matches the x of the last platform column.
		scoreboardX = 2110F;
		scoreboardY = 700F;
		threeStarTime = 900;
		hint = new String[] {
				HintScreen.HINT_TITLE, "Sometimes it makes sense to",
				"play safe and let the", "platform do another circle."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// The walls sit 190 apart at x=150, 340 and 530, with a coin just before each one.
		add(game, new Coin(50, -20));
		add(game, new RotatingOnTouchWall(150, -20, 90, 20, 160, -1.5F));
		add(game, new Coin(245, -20));
		add(game, new RotatingOnTouchWall(340, -20, 90, 20, 160, -1.5F));
		add(game, new Coin(435, -20));
		add(game, new RotatingOnTouchWall(530, -20, 90, 20, 160, -1.5F));
		add(game, new Platform(680, -20, 6, 0, 20, -1.5F));
		// The coins at y=30 and y=130 sit midway between the platforms at y=-20, 80 and 180.
		add(game, new Coin(680, 30));
		add(game, new Platform(680, 80, 5, 0, 20, -1.5F));
		add(game, new Coin(680, 130));
		add(game, new Platform(680, 180, 5, 0, 20, 1.5F));
		add(game, new Accelerator(730, 220, 60, 15));
		add(game, new RotatingOnTouchWall(1580, 180, 90, 20, 160, -1.5F));
		add(game, new Coin(1600, 280));
		add(game, new RotatingOnTouchWall(1770, 180, 90, 20, 160, -1.5F));
		add(game, new Coin(1820, 280));
		add(game, new RotatingOnTouchWall(1960, 180, 90, 20, 160, -1.5F));
		add(game, new Coin(1970, 280));
		add(game, new Platform(2110, 180, 6, 0, 20, -1.5F));
		add(game, new Coin(2110, 230));
		add(game, new Platform(2110, 280, 4, 0, 20, 1.5F));
	}
}
