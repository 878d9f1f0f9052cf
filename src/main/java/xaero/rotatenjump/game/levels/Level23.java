/*
 * Describes a level built around a platform, walls and a katana. The constructor sets its settings
 * and hint. constructLevel runs the base setup first, then adds two reflecting walls, a plain
 * wall, a platform, two coins and the katana.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingWall;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level23 extends Level {

	public Level23() {
		super(Level.LEVEL24, 23, 6, 1, 1);
		this.buttonText = "23";

		this.scoreboardX = 0;
		this.scoreboardY = 600;

		this.threeStarTime = 205;

		this.hint = new String[] { HintScreen.HINT_TITLE, "Just wait patiently." };

	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		this.add(game, new Wall(0, 30, 90, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		// The reflecting walls at x 100 and -100, like the coins at 75 and -75, mirror each other
		// about x 0.
		this.add(game, new ReflectingWall(100, 0, -30, 20, 100, 0, 15));
		this.add(game, new Platform(0, 80, 5, 0, 20, -1.5f));
		this.add(game, new ReflectingWall(-100, 30, 0, 20, 100, 0, 15));
		this.add(game, new Coin(75, 30));
		this.add(game, new Coin(-75, 30));
		this.add(game, new Katana(95, 140, 150, 22));
	}

}
