/*
 * Builds a straight level of six shrinking platforms spaced 150 apart along x, with a coin halfway
 * between each neighbour. It ends at a normal platform. constructLevel sets three slots of
 * game.shrinkingPlatformSizes before any shrinking platform is built.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;

public class Level30 extends Level {

	public Level30() {
		super(Level.LEVEL31, 30, 21, 1, 0);
		this.buttonText = "30";

		this.scoreboardX = 220;
		this.scoreboardY = 700;

		this.threeStarTime = 530;
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		// These slots are set before the platforms below are built. The platforms pass index
		// values 0, 1 and 2, which match exactly these three slots.
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;
		game.shrinkingPlatformSizes[2] = 2;

		// The platforms sit at x 150 to 900 and the final platform at 1050. Each coin lies 75
		// before a platform, so the last coin, at 975, is halfway between 900 and 1050.
		this.add(game, new Coin(75, 0));
		this.add(game, new ShrinkingPlatform(game, 150, -20, 6, 0, 20, 0, 10, -1.5f));
		this.add(game, new Coin(225, 0));
		this.add(game, new ShrinkingPlatform(game, 300, -20, 6, -30, 20, 1, 10, -1.5f));
		this.add(game, new Coin(375, 0));
		this.add(game, new ShrinkingPlatform(game, 450, -20, 6, 0, 20, 0, 10, -1.5f));
		this.add(game, new Coin(525, 0));
		this.add(game, new ShrinkingPlatform(game, 600, -20, 6, 0, 20, 2, 10, -1.5f));
		this.add(game, new Coin(675, 0));
		this.add(game, new ShrinkingPlatform(game, 750, -20, 6, -30, 20, 2, 10, -1.5f));
		this.add(game, new Coin(825, 0));
		this.add(game, new ShrinkingPlatform(game, 900, -20, 6, 0, 20, 1, 10, -1.5f));
		this.add(game, new Coin(975, 0));

		this.add(game, new Platform(1050, -20, 4, 0, 20, 1.5f));

	}

}
