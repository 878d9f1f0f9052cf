/*
 * Builds a level that adds two coins on the line x = 0, two walls, one accelerator and one
 * platform, after the base Level construction has run.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level5 extends Level {
	public Level5() {
		super(LEVEL6, 5,6,0,0);
		this.buttonText = "5";
		this.scoreboardX = 0;
		this.scoreboardY = -500;
		this.threeStarTime = 130;
		// The hint array holds the shared HintScreen title first, then one line of text.
		this.hint = new String[] {HintScreen.HINT_TITLE, "You can jump off walls."};
	}
	
	@Override
	public void constructLevel(Game game) {
		// The base construction runs first; this level's objects are then added in the order
		// listed.
		super.constructLevel(game);
		add(game, new Coin(0, 80));
		add(game, new Coin(0, 170));
		
		add(game, new Wall(-25, 40, -90, 20, 150, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(120, 30, 0, 20, 200, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Accelerator(70, 15, 90, 10));
		add(game, new Platform(60, 100, 5, 0, 20, -2.5F));
	}
}
