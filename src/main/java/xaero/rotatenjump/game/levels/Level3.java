/*
 * Builds a level as a loop of platforms with a coin between each pair of neighbours. The
 * constructor sets the settings and hint, and constructLevel adds the coins and platforms in route
 * order after the base setup.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.gui.HintScreen;

public class Level3 extends Level {
	
	public Level3() {
		super(Level.LEVEL4, 3, 24, 0, 1);
		this.buttonText = "3";

		this.scoreboardX = -500;
		this.scoreboardY = 0;

		this.threeStarTime = 630;
		
		this.hint = new String[] { HintScreen.HINT_TITLE, "Try not to hurry." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		// Each coin is placed at the midpoint of the two points it links. For example, (0, 290) is
		// halfway between the platforms at y 220 and 360, and (210, 285) averages (280, 260) and
		// (140, 310).
		this.add(game, new Coin(0, 150));

		this.add(game, new Platform(0, 220, 6, 0, 20, -1.5f));

		this.add(game, new Coin(0, 290));

		this.add(game, new Platform(0, 360, 5, 0, 20, -1.5f));

		// These coins at x 70 and 210 sit halfway between x 0 and 140, and between 140 and 280.
		this.add(game, new Coin(70, 10));

		this.add(game, new Platform(140, 0, 6, 0, 20, -1.5f));

		this.add(game, new Coin(210, 10));

		this.add(game, new Platform(280, 0, 5, 0, 20, -1.5f));

		this.add(game, new Coin(280, 50));

		this.add(game, new Platform(280, 120, 6, 0, 20, -1.5f));

		this.add(game, new Coin(280, 190));

		this.add(game, new Platform(280, 260, 5, 0, 20, -1.5f));

		this.add(game, new Coin(210, 285));

		this.add(game, new Platform(140, 310, 6, 0, 20, -1.5f));

		this.add(game, new Coin(70, 335));

	}

}
