/*
 * Builds a level of two coins around a reflecting wall, followed by a platform. No hint is
 * assigned here, so hint keeps whatever value Level gives it.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingWall;

public class Level22 extends Level {

	public Level22() {
		super(Level.LEVEL23, 22, 6, 1, 0);
		this.buttonText = "22";

		this.scoreboardX = 400;
		this.scoreboardY = 600;

		this.threeStarTime = 95;
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		// The coins at x 100 and 300 mirror each other about the wall at x 200.
		this.add(game, new Coin(100, 90));
		this.add(game, new ReflectingWall(200, -20, 90, 20, 200, 0, 15));
		this.add(game, new Coin(300, 90));
		this.add(game, new Platform(400, -20, 6, 0, 20, -1.5f));
	}
}
