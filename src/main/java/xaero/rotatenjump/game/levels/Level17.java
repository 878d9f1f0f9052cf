/*
 * Sets up the level labelled 17, which leads to LEVEL18, with a gravity hint. It then sets depth
 * values and places a relativity platform, three platforms, three coins and two walls.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level17 extends Level {
	public Level17() {
		super(LEVEL18, 16, 9, 0, 2);
		buttonText = "17";
		scoreboardX = -40;
		scoreboardY = 800;
		threeStarTime = 400;
		hint = new String[] {
				HintScreen.HINT_TITLE, "The gravity is always vertical",
				"on your screen."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// These are assigned after the base setup, so they override it.
		this.depthPointY = 200;
		this.deadlyDepth = 400;
		add(game, new RelativityPlatform(90, 90, 6, 0, 20, -1.5F));
		add(game, new Coin(135, 160));
		add(game, new Coin(-100, 170));
		// The corner mask here is a literal rather than a Wall constant, so edits to those
		// constants leave this wall unchanged.
		add(game, new Wall(40, 140, 0, 20, 120, 0, 14));
		add(game, new Wall(100, 190, 90, 20, 100, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Platform(-50, 90, 6, 0, 20, -1.5F));
		add(game, new Platform(-150, 300, 5, 0, 20, 1.5F));
		add(game, new Platform(-40, 430, 5, 0, 20, 1.5F));
		add(game, new Coin(-90, 360));
	}
}
