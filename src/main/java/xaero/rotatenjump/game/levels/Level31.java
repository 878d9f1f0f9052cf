/*
 * Builds level 31: constructLevel runs the base setup, writes one shrinking-platform size, then
 * adds a shrinking platform ringed by three ordinary platforms, four walls and four coins, while
 * the constructor sets the button text, scoreboard position, three-star time and hint lines.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level31 extends Level{
	public Level31() {
		super(LEVEL32, 31, 12, 1, 0);
		buttonText = "31";
		this.scoreboardX = 220;
		this.scoreboardY = 700;
		this.threeStarTime = 400;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Try changing the order in", "which you collect the coins."};
	}
	
	@Override
	public void constructLevel(Game game) {
		// Runs first, so any value the base setup writes to the same game fields is replaced by
		// the assignments that follow.
		super.constructLevel(game);
		game.shrinkingPlatformSizes[0] = 2;
		// Centre of the layout at (150, -20): the ordinary platforms sit 150 above, below and to
		// the right of it, and its seventh argument 0 is the index whose size is set just above.
		add(game, new ShrinkingPlatform(game, 150, -20, 6, 0, 20, 0, 10, -1.5f));
		add(game, new Platform(150, 130, 6, 0, 20, 1.5f));
		add(game, new Platform(300, -20, 5, 0, 20, 1.5f));
		add(game, new Platform(150, -170, 4, 0, 20, 1.5f));
		// The four walls mirror each other about x = 150 and y = -20: x 30 and 270 are 120 either
		// side, and y 50 and -90 are 70 either side.
		add(game, new Wall(30, 50, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(270, 50, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(30, -90, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(270, -90, 90, 20, 140, 0, Wall.CORNER_MASK_DEFAULT));
		// Two coins sit 80 left and right of the centre on its row y = -20; the other two, at y 90
		// and -110, lie between the centre and the platforms above and below it.
		add(game, new Coin(70, -20));
		add(game, new Coin(230, -20));
		add(game, new Coin(150, 90));
		add(game, new Coin(150, -110));
	}
}
