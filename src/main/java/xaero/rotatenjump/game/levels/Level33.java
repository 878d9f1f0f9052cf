/*
 * Builds level 33: after the base setup, constructLevel sets deadlyDepth to 500 and all three
 * shrinking-platform sizes, then adds walls, shrinking and ordinary platforms and four coins.
 * Three of the shrinking platforms pass -30 as their fourth argument where every other platform
 * here passes 0.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level33 extends Level{
	public Level33() {
		super(LEVEL34, 33, 12, 1, 1);
		buttonText = "33";
		this.scoreboardX = 40;
		this.scoreboardY = -800;
		this.threeStarTime = 600;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Don't forget that you can", "land on walls."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Set after super.constructLevel, so this value replaces whatever the base setup leaves in
		// deadlyDepth.
		this.deadlyDepth = 500;
		// Entries 0, 1 and 2 match the seventh arguments used by the shrinking platforms below.
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;
		game.shrinkingPlatformSizes[2] = 2;
		
		add(game, new Wall(-60, -20, 0, 20, 120, 0, 0));
		add(game, new Wall(60, 50, 90, 20, 260, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(0, -90, 90, 20, 140, 0, 13));
		add(game, new Wall(180, -165, 0, 20, 250, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(60, -60, 0, 20, 40, 0, Wall.CORNER_MASK_TOP));
		
		add(game, new ShrinkingPlatform(game, 120, -20, 6, 0, 20, 2, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 120, -160, 6, 0, 20, 0, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 0, -280, 6, -30, 20, 2, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 240, -20, 6, 0, 20, 0, 10, 1.5f));
		add(game, new Platform(0, -160, 5, 0, 20, -1.5f));
		add(game, new Wall(355, -20, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(355, 10, 0, 20, 40, 0, Wall.CORNER_MASK_TOP));
		add(game, new Platform(470, -20, 4, 0, 20, 1.5f));
		add(game, new ShrinkingPlatform(game, 320, 60, 6, -30, 20, 1, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 320, -100, 6, -30, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 470, -100, 6, -30, 20, 1, 10, -1.5f));
		
		// (280, 20) is the midpoint of the shrinking platforms at (240, -20) and (320, 60).
		add(game, new Coin(280, 20));
		add(game, new Coin(395, 40));
		// x = 395 is midway between the shrinking platforms at x 320 and 470 on the row y = -100.
		add(game, new Coin(395, -100));
		// This coin lies 50 below the ordinary platform at (0, -160).
		add(game, new Coin(0, -210));
	}
	
}
