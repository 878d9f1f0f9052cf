/*
 * Builds a level of three shrinking platforms followed by a final normal platform. All three
 * shrinking platforms are passed the Game and index 0, so they share slot 0 of
 * game.shrinkingPlatformSizes.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.gui.HintScreen;

public class Level29 extends Level {

	public Level29() {
		super(Level.LEVEL30, 29, 6, 1, 0);
		this.buttonText = "29";

		this.scoreboardX = 220;
		this.scoreboardY = 700;

		this.threeStarTime = 210;

		this.hint = new String[] { HintScreen.HINT_TITLE, "You can jump pretty far." };
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);

		// Written after super.constructLevel and before any ShrinkingPlatform is built. A
		// constructor that is passed the Game therefore finds this slot already set.
		game.shrinkingPlatformSizes[0] = 2;

		this.add(game, new Coin(245, 25));
		this.add(game, new Coin(370, 70));

		this.add(game, new ShrinkingPlatform(game, 100, -20, 6, 0, 20, 0, 10, -1.5f));
		this.add(game, new ShrinkingPlatform(game, 200, -20, 6, -30, 20, 0, 10, -1.5f));
		this.add(game, new ShrinkingPlatform(game, 300, 50, 6, -60, 20, 0, 10, -1.5f));

		// Unlike the shrinking platforms, which take -1.5f, this final platform is passed 1.5f.
		this.add(game, new Platform(600, -20, 4, 0, 20, 1.5f));

	}

}
