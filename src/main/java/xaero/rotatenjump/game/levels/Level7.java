/*
 * Builds a level of walls, platforms, coins and one accelerator. It sets no hint. It also raises
 * deadlyDepth to 500 for this level.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.Wall;

public class Level7 extends Level {
	public Level7() {
		super(LEVEL8, 6,12,0,0);
		this.buttonText = "7";
		this.scoreboardX = 300;
		this.scoreboardY = 500;
		this.threeStarTime = 520;
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// This is assigned after super.constructLevel, so it replaces any deadlyDepth value the
		// base construction set.
		this.deadlyDepth = 500;
		
		// These three walls pass raw corner masks of 13, 0 and 11 instead of named constants.
		add(game, new Wall(200, -110, 0, 20, 250, 0, 13));
		add(game, new Wall(300, -225, -90, 20, 180, 0, 0));
		add(game, new Wall(400, -110, 0, 20, 250, 0, 11));
		add(game, new Wall(300, 45, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Coin(100, -180));

		add(game, new Wall(60, -170, 0, 20, 230, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Platform(200, -285, 6, 0, 30, -1.5F));
		add(game, new Coin(300, -250));
		add(game, new Platform(400, -285, 6, 0, 30, -1.5F));
		add(game, new Coin(480, -250));
		// The accelerator points at 120 degrees with strength 10, the same strength Level5 uses.
		add(game, new Accelerator(520, -245, 120, 10));
		add(game, new Platform(495, -120, 6, 0, 20, -1.5F));
		add(game, new Platform(495, -20, 6, 0, 20, -1.5F));
		add(game, new Coin(400, 50));
	}
}
