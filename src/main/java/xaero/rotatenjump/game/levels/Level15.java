/*
 * Sets up the level labelled 15, which leads to LEVEL16, with a two-part hint split by a line of
 * dashes. It then sets depth values and places two coins, four platforms, one relativity platform
 * and five walls, most of them at negative y.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level15 extends Level {
	public Level15() {
		super(LEVEL16, 15, 6, 0, 1);
		buttonText = "15";
		scoreboardX = 125.0F;
		scoreboardY = 600.0F;
		threeStarTime = 420;
		hint = new String[] {
				HintScreen.HINT_TITLE, "Notice how you don't get", "stuck on the starting platform.",
				"------", "The walls can both hinder and", "help you."
		};
	}
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// These are set after the base setup so they take effect over it. The depthPointY of -150
		// lies within the platform span of y=-100 to -340.
		this.depthPointY = -150;
		this.deadlyDepth = 300;
		add(game, new Coin(0, -140));
		add(game, new Coin(90, -260));
		add(game, new Platform(0, -100, 4, 45, 20, -1.5F));
		add(game, new RelativityPlatform(0, -180, 6, 0, 20, -1.5F));
		add(game, new Platform(80, -180, 5, 10, 20, -1.5F));
		add(game, new Platform(80, -340, 6, 10, 20, -1.5F));
		add(game, new Platform(0, -260, 5, 10, 20, -1.5F));
		// These two walls mirror each other at x=41 and x=-41, around the platforms and coin at
		// x=0.
		add(game, new Wall(41, -60, 0, 20, 160, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(-41, -60, 0, 20, 160, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(0, 30, 90, 20, 102, 0, Wall.CORNER_MASK_RIGHT));
		add(game, new Wall(110, -150, 0, 20, 20, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(30, -210, 0, 20, 20, 0, Wall.CORNER_MASK_DEFAULT));
	}
}
