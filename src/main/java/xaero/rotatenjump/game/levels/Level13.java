/*
 * Sets up the level labelled 13, which leads to LEVEL14, with no hint assigned here. It then sets
 * its depth values and adds two coins, a relativity platform and a platform.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;

public class Level13 extends Level {
	public Level13() {
		super(LEVEL14, 13, 6, 0, 0);
		buttonText = "13";
		scoreboardX = 100.0F;
		scoreboardY = 500.0F;
		threeStarTime = 120;
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// These are assigned after the base setup, so these values win over anything it assigns.
		this.depthPointY = 100;
		this.deadlyDepth = 250;
		add(game, new Coin(20, 60));
		add(game, new RelativityPlatform(20, 100, 6, 0, 20, 1F));
		add(game, new Coin(100, 180));
		add(game, new Platform(140, 220, 6, 0, 20, 1.5F));
	}
}
