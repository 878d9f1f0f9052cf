/*
 * Sets up the level labelled 1, which leads to LEVEL2, with its scoreboard placement, three-star
 * time and a two-line hint. Once the base layout is built, it fills the level with two coins and
 * two platforms.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.gui.HintScreen;

public class Level1 extends Level {
	public Level1() {
		super(LEVEL2, 1, 6, 0, 0);
		buttonText = "1";
		scoreboardX = 0.0F;
		scoreboardY = 500.0F;
		threeStarTime = 70;
		hint = new String[] {
				HintScreen.HINT_TITLE, "Collect all coins in the",
				"level and land on a platform."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new Coin(42F, 42F));
		add(game, new Platform(85, 85, 6, 0, 20, -1.5F));
		add(game, new Coin(42, 147));
		add(game, new Platform(0, 190, 5, 0, 20, -1.5F));
	}
}
