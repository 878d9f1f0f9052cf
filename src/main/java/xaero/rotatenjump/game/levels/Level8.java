/*
 * Builds a level with six coins, four walls, five platforms and an accelerator, and sets a
 * one-line hint. All objects are added after the base construction.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level8 extends Level {
	public Level8() {
		super(LEVEL9, 7,18,0,1);
		this.buttonText = "8";
		this.scoreboardX = 0;
		this.scoreboardY = -500;
		this.threeStarTime = 700;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Just practice."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new Coin(330, 180));
		add(game, new Coin(80, 90));
		add(game, new Coin(240, 90));
		add(game, new Coin(430, 80));
		add(game, new Coin(515, 125));
		add(game, new Coin(600, 80));
		
		add(game, new Wall(80, -20, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Platform(160, -20, 5, 0, 20, -1.5F));
		add(game, new Wall(240, -20, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Platform(320, -20, 6, 0, 20, -1.5F));
		// These two walls share x = 400 and sit 150 units apart on y.
		add(game, new Wall(400, 55, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(400, -95, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		// Unlike the platforms above, which pass 0, these platforms pass a nonzero fourth argument
		// (20, 10, 20).
		add(game, new Platform(480, -20, 6, 20, 20, -1.5F));
		add(game, new Platform(600, 20, 5, 10, 20, -1.5F));
		add(game, new Platform(600, 140, 6, 20, 20, -1.5F));
		add(game, new Platform(480, 160, 4, 0, 20, -1.5F));
		// Strength 8 is lower than the 10 used by the accelerators in Level5 and Level7, and the
		// angle is 180 degrees.
		add(game, new Accelerator(400, 180, 180, 8));
	}
}
