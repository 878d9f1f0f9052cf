/*
 * Builds level 32: the constructor fills in the button text, scoreboard position, three-star time
 * and hint, and constructLevel calls the base setup before setting two shrinking-platform sizes
 * and adding coins, walls and platforms. The layout runs in three columns at x 130, 230 and 330,
 * each holding one coin, with an ordinary platform further right at x 460.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level32 extends Level{
	public Level32() {
		super(LEVEL33, 32, 9, 1, 1);
		buttonText = "32";
		this.scoreboardX = 350;
		this.scoreboardY = 700;
		this.threeStarTime = 600;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Don't forget that you can", "land on walls."};
	}
	
	@Override
	public void constructLevel(Game game) {
		// Base setup comes first so the size entries written below are not overwritten by it.
		super.constructLevel(game);
		// Indices 0 and 1 are the two values the ShrinkingPlatform calls below pass as their
		// seventh argument.
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;

		add(game, new Coin(130, -100));
		add(game, new Coin(230, -15));
		add(game, new Coin(330, -100));
		
		// The left column's middle slot is an ordinary platform, where the mirrored slot at (330,
		// -50) holds a shrinking one.
		add(game, new Platform(130, -50, 6, 0, 20, 1.5f));
		// The walls pair up about x = 230: 80 with 380, 130 with 330 and 180 with 280, so the left
		// and right columns share one shape.
		add(game, new Wall(80, 40, 0, 20, 60, 0, Wall.CORNER_MASK_TOP));
		add(game, new Wall(380, 40, 0, 20, 60, 0, Wall.CORNER_MASK_TOP));
		add(game, new Wall(80, -95, 0, 20, 50, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(130, 0, 90, 20, 120, 0, 10));
		add(game, new Wall(180, -65, 0, 20, 110, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(380, -95, 0, 20, 50, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(330, 0, 90, 20, 120, 0, 5));
		add(game, new Wall(280, -65, 0, 20, 110, 0, Wall.CORNER_MASK_BOTTOM));
		
		// Of the seven shrinking platforms only the one at (230, -140) passes a positive last
		// argument; the rest pass -1.5f.
		add(game, new ShrinkingPlatform(game, 130, -140, 6, 0, 20, 0, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 130, 40, 6, 0, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 230, -50, 6, 0, 20, 0, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 230, -140, 6, 0, 20, 1, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 330, -50, 6, 0, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 330, -140, 6, 0, 20, 0, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 330, 40, 6, 0, 20, 1, 10, -1.5f));
		add(game, new Platform(460, -20, 6, 0, 20, 1.5f));
	}
	
}
