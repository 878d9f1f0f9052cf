/*
 * Builds level 34: the constructor sets button text, scoreboard position, three-star time and
 * hint, and constructLevel runs the base setup, sets deadlyDepth to 400 and three
 * shrinking-platform sizes, then adds three coins, walls, platforms and one Accelerator. The
 * shrinking platforms placed here pass 1 or 2 as their seventh argument.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level34 extends Level{
	public Level34() {
		super(LEVEL35, 34, 9, 1, 2);
		buttonText = "34";
		this.scoreboardX = 585;
		this.scoreboardY = 600;
		this.threeStarTime = 520;
		this.hint = new String[] {HintScreen.HINT_TITLE, "You might miss a platform", "because it's not big enough."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Written after the base setup, so this depth replaces any value it stored.
		this.deadlyDepth = 400;
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;
		game.shrinkingPlatformSizes[2] = 2;
		
		// (585, -120) is midway between the short walls at x 530 and 640, below the long wall at y
		// = -90 and above the shrinking platform at (585, -190).
		add(game, new Coin(585, -120));
		// 60 above the ordinary platform at (0, -140), which the walls at x -60 and 60 frame
		// evenly on either side.
		add(game, new Coin(0, -80));
		add(game, new Coin(715.5f, -140));
		
		add(game, new Wall(60, 0, 0, 20, 150, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(-60, 0, 0, 20, 150, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(110, 85, 90, 20, 360, 0, Wall.CORNER_TOP_RIGHT_BIT));
		add(game, new Platform(0, -140, 5, 0, 20, -1.5f));
		add(game, new Wall(170, -140, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new ShrinkingPlatform(game, 120, -90, 6, 0, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 120, -190, 6, 0, 20, 2, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 280, -190, 6, 0, 20, 2, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 220, -90, 6, 0, 20, 2, 10, 1.5f));
		add(game, new Wall(300, -17.5f, 0, 20, 225, 0, 7)); 
		add(game, new Accelerator(370, -100, 45, 10));
		add(game, new ShrinkingPlatform(game, 600, 20, 6, 0, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 750, -90, 6, 0, 20, 2, 10, 1.5f));
		// The long wall is centred on x = 585, the same x as the first coin and the shrinking
		// platform beneath it.
		add(game, new Wall(585, -90, 90, 20, 250, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Platform(685, -190, 5, 0, 20, 1.5f));
		add(game, new Wall(640, -130, 0, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(530, -130, 0, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new ShrinkingPlatform(game, 585, -190, 6, 0, 20, 1, 10, 1.5f));
	}
	
}
