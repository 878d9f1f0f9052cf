/*
 * Describes a level with two coins and a katana between them, ending at a platform. The
 * constructor sets its settings and hint, and constructLevel adds the objects after the base
 * setup.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.gui.HintScreen;

public class Level21 extends Level {

	public Level21() {
		super(Level.LEVEL22, 21, 6, 1, 0);
		this.buttonText = "21";

		this.scoreboardX = 0;
		this.scoreboardY = 600;

		this.threeStarTime = 60;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Try different angles." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		this.add(game, new Coin(50, 20));
		// The katana sits at x 100, halfway between the coins at 50 and 150.
		this.add(game, new Katana(100, -20, 0, 10));
		this.add(game, new Coin(150, 20));
		this.add(game, new Platform(200, -20, 5, 0, 20, -1.5f));
	}
}
