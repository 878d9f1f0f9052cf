/*
 * Builds a level with three coins, two platforms and four walls. The constructor sets the button
 * label, scoreboard position, three-star time and a one-line hint, and constructLevel adds the
 * objects after the base construction.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level6 extends Level {
	public Level6() {
		super(LEVEL7, 8,9,0,1);
		this.buttonText = "6";
		this.scoreboardX = 0;
		this.scoreboardY = 500;
		this.threeStarTime = 400;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Use the walls."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		add(game, new Coin(0, 180));
		add(game, new Coin(100, 10));
		add(game, new Coin(-100, 80));
		
		// The two platforms differ in position, in the third argument (5 versus 6) and in the sign
		// of the last argument (-1.5 versus 1.5).
		add(game, new Platform(0, 80, 5, 0, 20, -1.5F));
		add(game, new Platform(-100, 180, 6, 0, 20, 1.5F));
		
		add(game, new Wall(-50, 30, 90, 20, 200, 0, Wall.CORNER_MASK_DEFAULT));
		// This wall passes a raw corner mask of 14 instead of a named constant.
		add(game, new Wall(0, 130, 90, 20, 100, 0, 14));
		add(game, new Wall(-40, 180, 0, 20, 80, 0, Wall.CORNER_MASK_TOP));
		add(game, new Wall(120, -20, -60, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
	}
}
