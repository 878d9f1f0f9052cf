/*
 * Builds level 37: constructLevel runs the base setup, sets shrinking-platform sizes 1 and 2, then
 * adds three coins, reflecting walls, ordinary and shrinking platforms, a ReflectingROTWall, a
 * plain wall and an Accelerator, while the constructor sets the button text, scoreboard position,
 * three-star time and a hint pointing to the regular reflecting walls.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.ReflectingWall;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level37 extends Level{
	public Level37() {
		super(LEVEL38, 36, 9, 1, 2);
		buttonText = "37";
		this.scoreboardX = -80;
		this.scoreboardY = 600;
		this.threeStarTime = 920;
		this.hint = new String[] {HintScreen.HINT_TITLE, "The regular reflecting walls", "are very important."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Entries 2 and 1 are the only indices the shrinking platforms below pass, and the order
		// of these two writes has no effect.
		game.shrinkingPlatformSizes[2] = 2;
		game.shrinkingPlatformSizes[1] = 2;

		// 50 below the platform at (100, 230).
		add(game, new Coin(100, 180));
		add(game, new Coin(460, -10));
		add(game, new Coin(570, 80));
		
		// The reflecting walls at x 45 and 155 stand 55 either side of the two stacked platforms
		// at x = 100, with a third reflecting wall across the top at y = 350.
		add(game, new ReflectingWall(45, 215, 0, 20, 250, 0, 6));
		add(game, new ReflectingWall(155, 157.5f, 0, 20, 135, 0, 15));
		add(game, new Platform(100, 230, 4, 0, 20, 1.5f));
		add(game, new Platform(100, 295, 6, 0, 20, -1.5f));
		add(game, new ReflectingWall(100, 350, 90, 20, 320, 0, 15));
		add(game, new Platform(370, 140, 5, 0, 20, 1.5f));
		add(game, new ShrinkingPlatform(game, 210, 0, 6, 0, 20, 2, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 100, 0, 6, 0, 20, 1, 10, 1.5f));
		// The ReflectingROTWall at (370, 0) shares x with the platform at (370, 140) and lies on
		// the row y = 0 used by the shrinking platforms at x 100, 210 and 540.
		add(game, new ReflectingROTWall(370, 0, 90, 20, 150, -1.5f));
		add(game, new Wall(460, 90, 0, 20, 140, 0, 14));
		add(game, new ShrinkingPlatform(game, 600, 140, 6, 0, 20, 2, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 540, 0, 6, 0, 20, 1, 10, 1.5f));
		// x = 415 is midway between the ReflectingROTWall column at 370 and the wall and coin at x
		// = 460.
		add(game, new Accelerator(415, 100, 240, 15));
		add(game, new Wall(505, 150, 90, 20, 70, 0, Wall.CORNER_MASK_BOTTOM));
	}
}
